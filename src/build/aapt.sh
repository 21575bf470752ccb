#!/usr/bin/env bash
# generate-sources: AAR classes -> target/(test-)classes; aapt -> target/app-res.apk + R.java. Args: TARGET ANDROID_ALL_JAR
set -euo pipefail
T=$1 ANDROID_ALL=$2 B=$(cd "$(dirname "$0")/../.." && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res=() libres=()
for a in "$T"/aar/*.aar "$T"/aar-test/*.aar; do
  [ -f "$a" ] || continue
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  out=$T/classes; [[ $a == */aar-test/* ]] && out=$T/test-classes
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  if [[ $a == */aar/* && -d $d/res && -n $(ls -A "$d/res") ]]; then res+=(-S "$d/res"); libres+=("$d/res"); fi
done
aapt dump resources "$FW" | sed -n 's/.* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$T/fw-attrs.txt"
api=$(aapt dump badging "$FW" | sed -n "s/^sdkVersion:'\([0-9]*\)'.*/\1/p")
java "$B/src/build/ResFix.java" fix "$api" "$T/fw-attrs.txt" "$T/resfix-removed.txt" "${libres[@]}"
assets=(); [ -d "$B/src/main/assets" ] && assets=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$B/src/main/AndroidManifest.xml" \
  -S "$B/src/main/res" "${res[@]}" "${assets[@]}" -I "$FW" \
  -J "$T/generated-sources/r" --output-text-symbols "$T" -F "$T/app-res.apk"
# library R classes (androidx.appcompat.R, ...) from their R.txt, with the app's ids
java "$B/src/build/ResFix.java" r "$T/R.txt" "$T/resfix-removed.txt" "$ANDROID_ALL" "$T/generated-sources/r" "$T"/aar/*/
