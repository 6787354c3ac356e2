#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar onto the class path and links the resources with aapt.
set -euo pipefail
T=target; FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar-x $T/classes $T/test-classes $T/generated-sources/r $T/lstar/res/values
res=(); pkgs=com.anythink.sdk.core
for aar in $T/aar/*/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar); scope=$(basename "$(dirname "$aar")")
  out=$T/classes; case $scope in runtime|test) out=$T/test-classes;; esac
  rm -rf "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$out" -x 'META-INF/*'; fi; done
  if [ -d "$d/res" ]; then
    grep -rl '<id name=' "$d/res" | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item name="\1" type="id"/>#g' || true
    res+=(-S "$d/res")
  fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$p" ]; then pkgs="$pkgs:$p"; fi
done
# androidx.core uses android:attr/lStar (API 31), which the API 29 framework-res lacks
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $T/lstar/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > $T/lstar/res/values/attrs.xml
aapt package -f -x -M $T/lstar/AndroidManifest.xml -S $T/lstar/res -I $FW -F $T/lstar.apk 2>$T/aapt.log || { cat $T/aapt.log; exit 1; }
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I $FW -I $T/lstar.apk -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$pkgs" 2>$T/aapt.log || { cat $T/aapt.log; exit 1; }
