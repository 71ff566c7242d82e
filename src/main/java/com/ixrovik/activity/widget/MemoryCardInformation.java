/*
 * Drives a memory card widget: the constructor reads the screen size, finds the card views,
 * positions the widget and then creates the low-space dialog. memoryCardCapacity takes byte counts
 * and uses the card state held in the ModuleSideInformation singleton. Depending on that state it
 * shows size text, a formatting notice or a not-found warning. The same singleton carries a
 * low-capacity flag, so the warning dialog appears once each time free space enters the low range.
 * Clicking the widget opens a format dialog.
 */
package com.ixrovik.activity.widget;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixrovik.R;
import com.ixrovik.activity.dialog.FormatSDCardDialog;
import com.ixrovik.activity.dialog.MemoryFullTipsDialog;
import com.ixrovik.lwcxserver.LwcxApplication;
import com.ixrovik.lwcxserver.ModuleSideInformation;
import com.ixrovik.media.VideoRecording;

public class MemoryCardInformation implements View.OnClickListener {
    private String TAG = "MemoryCardInformation";
    private FragmentActivity mActivity;

    private RelativeLayout mainMemoryCard;
    private ImageView cardIcon;
    private TextView cardInformation;

    private RelativeLayout.LayoutParams widgetParams;
    //屏幕宽度、高度
    private int screenWidth,screenHeight;

    private MemoryFullTipsDialog mMemoryFullTipsDialog = null;

    private float dFree = 0;
    private float dTotalSize = 0;
    /**
     * 1 means the matching value is in gigabytes and 2 means megabytes; memoryCardCapacity sets
     * both before picking one of its four text branches, so together they cover every combination.
     */
    private int totalState=0, freeState=0;
    /**
     * Summary line passed to the text log; it keeps its initial value until a present card is
     * reported.
     */
    private String sd_capacity = "O";


    public MemoryCardInformation(FragmentActivity activity){
        this.mActivity = activity;

        //屏幕宽度和高度
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Read before initMemoryCard because displayMemoryPosition sizes and places the widget
        // from these pixel counts.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        initMemoryCard();

        // Created after initMemoryCard, so the displayMemoryFullTipsDialog call made during init
        // finds the field still null and shows nothing.
        mMemoryFullTipsDialog = new MemoryFullTipsDialog(mActivity, R.style.PopDialog);
        mMemoryFullTipsDialog.setCanceledOnTouchOutside(true);
    }


    /**
     * 内部存储一些流程
     */
    private void initMemoryCard(){
        // The activity must already have set a layout containing these ids; otherwise findViewById
        // returns null and the next line throws.
        mainMemoryCard = (RelativeLayout) mActivity.findViewById(R.id.main_memory_card);
        mainMemoryCard.setOnClickListener(this);

        cardIcon = (ImageView)mActivity.findViewById(R.id.iv_top_card);
        cardInformation = (TextView) mActivity.findViewById(R.id.tv_top_card);

        displayMemoryPosition();
        displayMemoryFullTipsDialog();
    }
    public void displayMemoryPosition(){
        widgetParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        widgetParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // In state 1 the margins are a fixed 30 px; otherwise they scale with the screen, e.g.
        // 1920x1080 gives topMargin (int)(1080*110.0/960) = 123 and rightMargin 1920*90.0/960 =
        // 180.
        if(ModuleSideInformation.getInstance().getScreenStateVertical() == 1){
            // Integer arithmetic truncates: a 1080 px tall screen gives 1080*115/960 = 129 px.
            widgetParams.height  = screenHeight*115/960;

            widgetParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.layout_main);
            widgetParams.topMargin = 30;
            widgetParams.rightMargin = 30;

            mainMemoryCard.setLayoutParams(widgetParams);
        }else {
            widgetParams.height  = screenHeight*115/960;

            widgetParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.layout_main);
            widgetParams.topMargin = (int)(screenHeight*110.0/960);
            widgetParams.rightMargin = (int)(screenWidth*90.0/960);
        }
        mainMemoryCard.setLayoutParams(widgetParams);
    }

    //显示内存满时
    public void displayMemoryFullTipsDialog(){
        // The null check covers the call made from initMemoryCard before the dialog exists;
        // isShowing prevents showing it twice.
        if (mMemoryFullTipsDialog != null && !mMemoryFullTipsDialog.isShowing()){
            mMemoryFullTipsDialog.show();
        }
    }


    public void memoryCardDisplay(){
        if (mainMemoryCard.getVisibility() == View.INVISIBLE ||
                mainMemoryCard.getVisibility() == View.GONE ){
            mainMemoryCard.setVisibility(View.VISIBLE);
        }
    }

    public void memoryCardDisappear(){
        if (mainMemoryCard.getVisibility() == View.VISIBLE){
            mainMemoryCard.setVisibility(View.GONE);
        }
    }

    public void memoryCardCapacity(long capacity,long freeSize){
        //内存卡状态
        int memoryState = ModuleSideInformation.getInstance().getGetMemoryCardState();
        // State 1 shows sizes, 2 shows the formatting text without changing the icon, and any
        // other value shows a red not-found message.
        if (memoryState == 1) {
            cardIcon.setImageResource(R.drawable.u_sd_card_h);
            cardInformation.setTextColor(Color.WHITE);

            //获得外部储存的总容量
            if (capacity > 1024 * 1024 * 1024) {
                // Reached only for strictly more than 1 GiB (1073741824 bytes); 32,000,000,000
                // bytes gives 29.8.
                dTotalSize = (float) capacity / (1024 * 1024 * 1024);
                totalState = 1;
            } else {
                // Exactly 1 GiB or less is shown in megabytes, so 1073741824 bytes gives 1024.0.
                dTotalSize = (float) capacity / (1024 * 1024);
                totalState = 2;
            }

            //获取外部储存的剩余容量
            if (freeSize > 1024 * 1024 * 1024) {
                dFree = (float) freeSize / (1024 * 1024 * 1024);
                freeState = 1;

                // With more than 1 GiB free, dFree is always above 1, so the low-capacity flag is
                // cleared and the warning can appear again later.
                if (dFree > 1){
                    ModuleSideInformation.getInstance().setMemoryLowCapacity(false);
                }

            } else {
                dFree = (float) freeSize / (1024 * 1024);
                freeState = 2;

                if (dFree <= 500 && dFree > 1) {
                    //弹Dialog
                    if (!ModuleSideInformation.getInstance().isMemoryLowCapacity()) {
                        // Only the first reading above 1 MB and up to 500 MB shows the dialog,
                        // e.g. 314572800 bytes gives 300.0. The flag set next blocks repeats until
                        // a reading outside that range clears it in the else branch.
                        displayMemoryFullTipsDialog();
                        ModuleSideInformation.getInstance().setMemoryLowCapacity(true);
                    }
                }else {
                    ModuleSideInformation.getInstance().setMemoryLowCapacity(false);
                }
            }

            // String.format uses the default locale, so the decimal separator follows device
            // settings; 29.8 G total with 300.0 MB free produces "29.8G/300.0MB".
            if (totalState == 1 && freeState == 1) {
                cardInformation.setText(String.format("%.1f", dTotalSize) + "G/" + String.format("%.1f", dFree)+"G");

                sd_capacity = mActivity.getString(R.string.lw_flight_log_app_sdcard_capcity)+String.format("%.1f", dTotalSize)+ "G     "
                                + mActivity.getString(R.string.lw_flight_log_app_sdcard_residual_capcity)+ String.format("%.1f", dFree)+"G";
            } else if (totalState == 1 && freeState == 2) {
                cardInformation.setText(String.format("%.1f", dTotalSize) + "G/" + String.format("%.1f", dFree)+"MB");

                sd_capacity = mActivity.getString(R.string.lw_flight_log_app_sdcard_capcity)+String.format("%.1f", dTotalSize)+ "G     "
                                + mActivity.getString(R.string.lw_flight_log_app_sdcard_residual_capcity)+ String.format("%.1f", dFree)+"MB";
            } else if (totalState == 2 && freeState == 1) {
                cardInformation.setText(String.format("%.1f", dTotalSize) + "MB/" + String.format("%.1f", dFree)+"G");

                sd_capacity = mActivity.getString(R.string.lw_flight_log_app_sdcard_capcity)+String.format("%.1f", dTotalSize)+ "MB     "
                                + mActivity.getString(R.string.lw_flight_log_app_sdcard_residual_capcity)+ String.format("%.1f", dFree)+"G";
            } else if (totalState == 2 && freeState == 2) {
                cardInformation.setText(String.format("%.1f", dTotalSize) + "MB/" + String.format("%.1f", dFree)+"MB");
                sd_capacity = mActivity.getString(R.string.lw_flight_log_app_sdcard_capcity)+String.format("%.1f", dTotalSize)+ "MB     "
                        + mActivity.getString(R.string.lw_flight_log_app_sdcard_residual_capcity)+ String.format("%.1f", dFree)+"MB";
            }

            // The log object may be absent, so the summary is forwarded only when it exists.
            if (LwcxApplication.getApplication().mSaveTxtLog != null){
                LwcxApplication.getApplication().mSaveTxtLog.getSd_capacity(sd_capacity);
            }

        } else if (memoryState == 2) {
            // The icon set for the previous state is left unchanged here.
            cardInformation.setTextColor(Color.WHITE);
            cardInformation.setText(mActivity.getString(R.string.lw_formating));
        } else {
            cardIcon.setImageResource(R.drawable.u_sd_card);
            cardInformation.setTextColor(Color.RED);

            cardInformation.setText(mActivity.getString(R.string.str_sdcard_not_find));
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.main_memory_card){

            // Formatting is offered only while a card is present and no video is recording; a new
            // dialog object is built on each click.
            if (ModuleSideInformation.getInstance().getGetMemoryCardState() == 1
                    && !VideoRecording.getInstance().isRecordFlag()){ //点击内存卡
                FormatSDCardDialog mFormatSDCardDialog = new FormatSDCardDialog(mActivity, R.style.PopDialog);
                if (!mFormatSDCardDialog.isShowing()) {
                    mFormatSDCardDialog.show();
                }
            }
        }
    }
}
