/*
 * Turns the phone's compass heading into a screen position for an aircraft icon and a head-offset
 * angle for it. The deprecated orientation listener is registered in the constructor, so readings
 * can arrive right away. Each reading re-maps the azimuth into values and then runs headAngle.
 * headAngle writes air_icon_x and air_icon_y and hands the angle to the OnOrientationSensorValue
 * callback if one is set. Callers should set central_angle and rotate_diameter early, because
 * until then the icon is placed against a zero centre and radius; releaseSensorManager stops the
 * updates.
 */
package com.ixrovik.activity.widget;

import android.content.Context;
import android.graphics.Point;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.util.DisplayMetrics;

import androidx.fragment.app.FragmentActivity;

import com.ixrovik.flight.control.FlightControl;
import com.ixrovik.lwcxserver.LwcxApplication;

public class OrientationSensors {

	private String TAG = "OrientationSensors";
	private FragmentActivity context;
	private SensorManager sm = null;
	// 代理
	private OnOrientationSensorValue mSen = null;

	/**
	 * Yaw read from the flight controller's attitude; it is refreshed only when
	 * LwcxApplication.isConnectWifi is true.
	 */
	private float air_angle;
	/**
	 * Public outputs: the icon position computed by the latest headAngle run, in screen pixels.
	 */
	public float air_icon_x;
	public float air_icon_y;

	/**
	 * Used as the radius of the circle the icon moves on: it multiplies the sine and cosine of
	 * contrastAngle.
	 */
	private float rotate_diameter;
	/**
	 * Azimuth shifted back by 90 degrees, kept in the 0..360 range by onSensorChanged.
	 */
	private float values = 0;

	/**
	 * Pixel offsets are written as n/960 of this height, so they scale with the screen.
	 */
	private int screenHeight;

	private float azimuthOppsite;
	/**
	 * Centre of the icon's circle; callers fill in x and y.
	 */
	public Point central_angle = new Point();

	@SuppressWarnings("deprecation")
	private SensorListener myListener = new SensorListener() {
		@Override
		public void onSensorChanged(int sensor, float[] values1) {
			// Shifts the azimuth by -90 with wrap-around: 120 becomes 30, and 30 becomes 300 in
			// the next branch.
			if (values1[0] >= 90 && values1[0] <= 360) {
				values = values1[0] - 90;
			}
			// At exactly 90 both branches match; this one runs second, so values ends as 360, not
			// 0.
			if (values1[0] >= 0 && values1[0] <= 90) {
				values = 360 - (90 - values1[0]);
			}
			// headAngle still runs when no callback is set, so the icon fields keep updating.
			if (mSen != null) {
				mSen.getAircraftAngle(headAngle());
			}
		}

		@Override
		public void onAccuracyChanged(int sensor, int accuracy) {
		}
	};

	/**
	 * In the connected case it keeps its old value when contrastAngle falls outside every band (0
	 * or below, or above 720).
	 */
	private int headDeviationAngle = 0;

	/**
	 * The activity's display height must be read before init registers the listener, because the
	 * callbacks use screenHeight.
	 */
	public OrientationSensors(FragmentActivity ctx) {
		context = ctx;
		DisplayMetrics metric = ctx.getResources().getDisplayMetrics();
		screenHeight = metric.heightPixels;
		init();
	}

	public interface OnOrientationSensorValue {
		void getAircraftAngle(int angle);
	}

	public void setOnOrientationSensorValue(OnOrientationSensorValue sen) {
		mSen = sen;
	}

	/**
	 * sm is set in the constructor, so this can be called at any time after construction.
	 */
	public void releaseSensorManager() {
		sm.unregisterListener(myListener);
	}

	// 初始化手机传感器
	@SuppressWarnings("deprecation")
	private void init() {
		sm = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		// SENSOR_DELAY_GAME asks for fairly frequent updates, so headAngle runs often.
		sm.registerListener(myListener, SensorManager.SENSOR_ORIENTATION,
				SensorManager.SENSOR_DELAY_GAME);
	}

	public float getRotate_diameter() {
		return rotate_diameter;
	}

	public void setRotate_diameter(float rotate_diameter) {
		this.rotate_diameter = rotate_diameter;
	}

	private float trueNorthCorner = 0;
	private int contrastAngle = 0;

	// 根据手机朝向计算飞机图标位置，并返回机头偏移角度
	private int headAngle() {
		trueNorthCorner = values;

		// A value of 0, which is also the value before any reading, is turned into 360.
		if (values > 0)
			trueNorthCorner = values;
		else
			trueNorthCorner = values + 360;

		// Truncated to int; the chains below cover 0 to 720, with the 360 to 720 bands repeating
		// the same layout one turn later.
		contrastAngle = (int) (trueNorthCorner + azimuthOppsite);
		if (LwcxApplication.isConnectWifi) {
			air_angle = FlightControl.getInstance().mLWUartProtolBean.mFlyInfo.attitude.yaw;
			if (contrastAngle <= 80 && contrastAngle > 0) {
				// Point on the circle: y = cy - r·cos θ and x = cx - r·sin θ, then x is shifted
				// left by 15/960 of the height. For θ=0, r=100 and cy=500, y is 400.
				air_icon_y = (float) (central_angle.y - rotate_diameter
						* Math.cos(contrastAngle * Math.PI / 180) - screenHeight
						* 0 / 960);
				air_icon_x = (float) (central_angle.x - rotate_diameter
						* Math.sin(contrastAngle * Math.PI / 180) - screenHeight
						* 15 / 960);
				// Near 80 the icon drops to the bottom row, and the x shift fades as a=(θ-75)*3
				// grows. For θ=78, a=9, so the shift is 6/960 of the height, and it is zero at 80.
				// At exactly 75, a stays 1.
				if (contrastAngle >= 75 && contrastAngle <= 80) {
					int a = 1;
					if (contrastAngle > 75) {
						a = (contrastAngle - 75) * 3;
					}
					// Integer arithmetic: for a height of 1080, 1080*50/960 is 56, so y is 1024.
					air_icon_y = screenHeight - screenHeight * 50 / 960;
					air_icon_x = (float) (central_angle.x - rotate_diameter
							* Math.sin(contrastAngle * Math.PI / 180) - screenHeight
							* (15 - a) / 960);
				}
				// Offset from heading and yaw: with trueNorthCorner 30 and yaw 10, this is
				// -30-90-10 = -130. The constant is 90, 100 or 70 depending on the band.
				headDeviationAngle = (int) (-trueNorthCorner - 90 - air_angle);
			}
			else if (contrastAngle > 80 && contrastAngle <= 180) {
				air_icon_y = screenHeight - screenHeight * 50 / 960;
				air_icon_x = (float) (central_angle.x - rotate_diameter
						* Math.sin(contrastAngle * Math.PI / 180));
				headDeviationAngle = (int) (-trueNorthCorner - 100 - air_angle);
			}
			else if (contrastAngle > 180 && contrastAngle <= 220) {
				air_icon_y = screenHeight - screenHeight * 50 / 960;
				air_icon_x = (float) (central_angle.x - rotate_diameter
						* Math.sin(contrastAngle * Math.PI / 180));
				headDeviationAngle = (int) (-trueNorthCorner - 100 - air_angle);
			}
			else if (contrastAngle > 220 && contrastAngle <= 285) {
				// x is updated only from 220 to 240, with a shift of c=(θ-220)/2, which goes up to
				// 10 in integer steps. From 240 to 285, x keeps its last computed value.
				if (contrastAngle > 220 && contrastAngle <= 240) {
					int c = 0;
					if (contrastAngle > 220) {
						c = (contrastAngle - 220) / 2;
					}
					air_icon_x = (float) (central_angle.x - rotate_diameter
							* Math.sin(contrastAngle * Math.PI / 180) - screenHeight
							* c / 960);
				}
				// y stays pinned to the bottom row for the whole 220..285 band.
				air_icon_y = screenHeight - screenHeight * 50 / 960;
				headDeviationAngle = (int) (-trueNorthCorner - 70 - air_angle);
			}
			else if (contrastAngle > 285 && contrastAngle <= 360) {
				air_icon_y = (float) (central_angle.y - rotate_diameter
						* Math.cos(contrastAngle * Math.PI / 180) - screenHeight
						* 0 / 960);

				// The shift grows to 30/960 here and falls back to 15/960 at 360 as a ramps from
				// 355: θ=358 gives a=9, so the shift is 21/960.
				int a = 0;
				if (contrastAngle > 355) {
					a = (contrastAngle - 355) * 3;
				}
				air_icon_x = (float) (central_angle.x - rotate_diameter
						* Math.sin(contrastAngle * Math.PI / 180) - screenHeight
						* (30 - a) / 960);
				headDeviationAngle = (int) (-trueNorthCorner - 70 - air_angle);
			}

			else if (contrastAngle > 360 && contrastAngle < 440) {
				// Second turn: the same formulas apply, since sine and cosine repeat every 360
				// degrees; for example, 395 lands where 35 does.
				air_icon_y = (float) (central_angle.y - rotate_diameter
						* Math.cos(contrastAngle * Math.PI / 180) - screenHeight
						* 0 / 960);
				air_icon_x = (float) (central_angle.x - rotate_diameter
						* Math.sin(contrastAngle * Math.PI / 180) - screenHeight
						* 15 / 960);
				if (contrastAngle >= 435 && contrastAngle < 440) {
					int a = 0;
					if (contrastAngle > 435) {
						a = (contrastAngle - 435) * 3;
					}
					air_icon_y = screenHeight - screenHeight * 50 / 960;
					air_icon_x = (float) (central_angle.x - rotate_diameter
							* Math.sin(contrastAngle * Math.PI / 180) - screenHeight
							* (15 - a) / 960);
				}
				headDeviationAngle = (int) (-trueNorthCorner - 90 - air_angle);
			}
			else if (contrastAngle >= 440 && contrastAngle < 580) {
				air_icon_y = screenHeight - screenHeight * 50 / 960;
				air_icon_x = (float) (central_angle.x - rotate_diameter
						* Math.sin(contrastAngle * Math.PI / 180));
				headDeviationAngle = (int) (-trueNorthCorner - 100 - air_angle);
			}
			else if (contrastAngle >= 580 && contrastAngle <= 645) {
				if (contrastAngle > 580 && contrastAngle <= 600) {
					int c = 0;
					if (contrastAngle > 580) {
						c = (contrastAngle - 580) / 2;
					}
					air_icon_x = (float) (central_angle.x - rotate_diameter
							* Math.sin(contrastAngle * Math.PI / 180) - screenHeight
							* c / 960);
				}
				air_icon_y = screenHeight - screenHeight * 50 / 960;
				headDeviationAngle = (int) (-trueNorthCorner - 70 - air_angle);
			}
			else if (contrastAngle > 645 && contrastAngle <= 720) {
				air_icon_y = (float) (central_angle.y - rotate_diameter
						* Math.cos(contrastAngle * Math.PI / 180) - screenHeight
						* 0 / 960);
				int a = 0;
				if (contrastAngle > 715) {
					a = (contrastAngle - 715) * 3;
				}
				air_icon_x = (float) (central_angle.x - rotate_diameter
						* Math.sin(contrastAngle * Math.PI / 180) - screenHeight
						* (30 - a) / 960);
				headDeviationAngle = (int) (-trueNorthCorner - 70 - air_angle);
			}
		}

		else {
			// Without the connection the same icon placement runs, but no yaw is read and no
			// per-band offset is set.
			if (contrastAngle <= 80 && contrastAngle > 0) {
				air_icon_y = (float) (central_angle.y - rotate_diameter
						* Math.cos(contrastAngle * Math.PI / 180) - screenHeight
						* 0 / 960);
				air_icon_x = (float) (central_angle.x - rotate_diameter
						* Math.sin(contrastAngle * Math.PI / 180) - screenHeight
						* 15 / 960);
				if (contrastAngle >= 75 && contrastAngle <= 80) {
					int a = 1;
					if (contrastAngle > 75) {
						a = (contrastAngle - 75) * 3;
					}
					air_icon_y = screenHeight - screenHeight * 50 / 960;
					air_icon_x = (float) (central_angle.x - rotate_diameter
							* Math.sin(contrastAngle * Math.PI / 180) - screenHeight
							* (15 - a) / 960);
				}
			}
			else if (contrastAngle > 80 && contrastAngle <= 180) {
				air_icon_y = screenHeight - screenHeight * 50 / 960;
				air_icon_x = (float) (central_angle.x - rotate_diameter
						* Math.sin(contrastAngle * Math.PI / 180));
			}
			else if (contrastAngle > 180 && contrastAngle <= 220) {
				air_icon_y = screenHeight - screenHeight * 50 / 960;
				air_icon_x = (float) (central_angle.x - rotate_diameter
						* Math.sin(contrastAngle * Math.PI / 180));
			}
			else if (contrastAngle > 220 && contrastAngle <= 285) {
				if (contrastAngle > 220 && contrastAngle <= 240) {
					int c = 0;
					if (contrastAngle > 220) {
						c = (contrastAngle - 220) / 2;
					}
					air_icon_x = (float) (central_angle.x - rotate_diameter
							* Math.sin(contrastAngle * Math.PI / 180) - screenHeight
							* c / 960);
				}
				air_icon_y = screenHeight - screenHeight * 50 / 960;
			}
			else if (contrastAngle > 285 && contrastAngle <= 360) {
				air_icon_y = (float) (central_angle.y - rotate_diameter
						* Math.cos(contrastAngle * Math.PI / 180) - screenHeight
						* 0 / 960);

				int a = 0;
				if (contrastAngle > 355) {
					a = (contrastAngle - 355) * 3;
				}
				air_icon_x = (float) (central_angle.x - rotate_diameter
						* Math.sin(contrastAngle * Math.PI / 180) - screenHeight
						* (30 - a) / 960);
			}

			else if (contrastAngle > 360 && contrastAngle < 440) {
				air_icon_y = (float) (central_angle.y - rotate_diameter
						* Math.cos(contrastAngle * Math.PI / 180) - screenHeight
						* 0 / 960);
				air_icon_x = (float) (central_angle.x - rotate_diameter
						* Math.sin(contrastAngle * Math.PI / 180) - screenHeight
						* 15 / 960);
				if (contrastAngle >= 435 && contrastAngle < 440) {
					int a = 0;
					if (contrastAngle > 435) {
						a = (contrastAngle - 435) * 3;
					}
					air_icon_y = screenHeight - screenHeight * 50 / 960;
					air_icon_x = (float) (central_angle.x - rotate_diameter
							* Math.sin(contrastAngle * Math.PI / 180) - screenHeight
							* (15 - a) / 960);
				}
			}
			else if (contrastAngle >= 440 && contrastAngle <= 580) {
				// Unlike the connected chain, 580 is included here, so x is recomputed at that
				// angle.
				air_icon_y = screenHeight - screenHeight * 50 / 960;
				air_icon_x = (float) (central_angle.x - rotate_diameter
						* Math.sin(contrastAngle * Math.PI / 180));
			}
			else if (contrastAngle > 580 && contrastAngle <= 645) {
				if (contrastAngle > 580 && contrastAngle <= 600) {
					int c = 0;
					if (contrastAngle > 580) {
						c = (contrastAngle - 580) / 2;
					}
					air_icon_x = (float) (central_angle.x - rotate_diameter
							* Math.sin(contrastAngle * Math.PI / 180) - screenHeight
							* c / 960);
				}
				air_icon_y = screenHeight - screenHeight * 50 / 960;
			}
			else if (contrastAngle > 645 && contrastAngle <= 720) {
				air_icon_y = (float) (central_angle.y - rotate_diameter
						* Math.cos(contrastAngle * Math.PI / 180) - screenHeight
						* 0 / 960);
				int a = 0;
				if (contrastAngle > 715) {
					a = (contrastAngle - 715) * 3;
				}
				air_icon_x = (float) (central_angle.x - rotate_diameter
						* Math.sin(contrastAngle * Math.PI / 180) - screenHeight
						* (30 - a) / 960);
			}
			// Set once after the chain, so every contrastAngle, even one outside all bands, gets
			// -trueNorthCorner-105.
			headDeviationAngle = (int) (-trueNorthCorner - 105);
		}

		return headDeviationAngle;
	}

}
