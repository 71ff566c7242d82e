#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AAR libraries that the dependency
# plugin copied to target/aars, puts their classes in target/classes, and packages the app's
# resources with the libraries' ones through Debian's aapt, keeping the ids of the committed
# src/main/java/com/ixrovik/R.java. Robolectric finds the result through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
t=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
manifest=$base/src/main/AndroidManifest.xml

rm -rf "$t/aar" "$t/generated-res" "$t/generated-sources/aapt" "$t/aapt-r"
mkdir -p "$t/aar" "$t/classes" "$t/generated-res/values" "$t/generated-sources/aapt" "$t/aapt-r"

res_args=() packages=()
for aar in "$t"/aars/*.aar; do
  [ -e "$aar" ] || continue
  d=$t/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -d "$t/classes"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 wants <item type="id" name="x"/> where AARs write <id name="x"/>.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$d/res")
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

# The committed R as "type name id" lines.
awk '/public static final class/{c=$5} c!="styleable" && /public static final int [A-Za-z0-9_]+ = [0-9]+;/{v=$7; sub(";","",v); printf "%s %s 0x%08x\n", c, $5, v}' \
  "$base/src/main/java/com/ixrovik/R.java" > "$t/r-ids.txt"

# Every view id of R is declared, so each can be pinned.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  awk '$1=="id"{printf "    <item type=\"id\" name=\"%s\"/>\n", $2}' "$t/r-ids.txt"
  echo '</resources>'
} > "$t/generated-res/values/ids.xml"

package() {
  aapt package -f --auto-add-overlay -M "$manifest" -S "$t/generated-res" -S "$base/src/main/res" \
    "${res_args[@]}" "${assets[@]}" -I "$framework" -F "$1" "${@:2}"
}

# Pass 1: what exists. Pass 2: the same, with each existing resource of R at its id, and every
# other type (from the libraries) at a free type id, since aapt 1 must not put a type on 0x01.
package "$t/resources-pass1.ap_"
aapt dump resources "$t/resources-pass1.ap_" | sed -n -E 's/^ *spec resource 0x[0-9a-f]+ [^:]+:([a-z]+)\/([^:]+):.*/\1 \2/p' | sort -u > "$t/existing.txt"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  awk 'NR==FNR{rtype[$1]=substr($3,5,2); taken[substr($3,5,2)]=1; rid[$1" "$2]=$3; next}
       ($1" "$2) in rid{printf "    <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", $1, $2, rid[$1" "$2]; pinned[$1]=1; next}
       !($1 in first){first[$1]=$2}
       END{for (ty in first) if (!(ty in pinned)) {
             if (ty in rtype) h=rtype[ty]; else { do { n++; h=sprintf("%02x", n) } while (n==1 || (h in taken)); taken[h]=1 }
             printf "    <public type=\"%s\" name=\"%s\" id=\"0x7f%s0000\"/>\n", ty, first[ty], h }}' \
    "$t/r-ids.txt" "$t/existing.txt"
  echo '</resources>'
} > "$t/generated-res/values/public.xml"

extra=()
[ ${#packages[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
package "$t/resources.ap_" -m -J "$t/aapt-r" "${extra[@]}"
(cd "$t/aapt-r" && find . -name R.java ! -path ./com/ixrovik/R.java -exec cp --parents {} "$t/generated-sources/aapt" \;)

mkdir -p "$t/test-classes/com/android/tools"
{
  echo "android_resource_apk=$t/resources.ap_"
  echo "android_merged_manifest=$manifest"
  echo "android_custom_package=com.ixrovik"
  [ -d "$base/src/main/assets" ] && echo "android_merged_assets=$base/src/main/assets"
} > "$t/test-classes/com/android/tools/test_config.properties"
