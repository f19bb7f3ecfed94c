#!/usr/bin/env bash
# Unpacks the AARs (classes onto the class paths), fixes what aapt v1 rejects, writes R sources,
# target/resources.ap_ and Robolectric's test_config.properties.
set -euo pipefail
T=$PWD/target; X=$T/aar/x; R=$T/generated-sources/r; FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$X" "$R"; mkdir -p "$X" "$R" "$T/classes" "$T/test-classes/com/android/tools"
res=(); pk=()
jars() { unzip -qo "$1/classes.jar" -d "$2"; for j in "$1"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done; true; }
for a in "$T"/aar/main/*.aar; do
  d=$X/$(basename "$a" .aar); unzip -qo "$a" -d "$d"; jars "$d" "$T/classes"
  [ -d "$d/res" ] || continue
  pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  res+=(-S "$d/res")
  find "$d/res" -name '*.xml' -exec sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g;
    s#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g; s#"@id/#"@+id/#g' {} +
done
for a in "$T"/aar/test/*.aar; do
  [ -f "$T/aar/main/$(basename "$a")" ] && continue
  d=$X/test-$(basename "$a" .aar); unzip -qo "$a" -d "$d"; jars "$d" "$T/test-classes"
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FW" \
  -S src/main/res "${res[@]}" "${assets[@]}" --extra-packages "$(IFS=:; echo "${pk[*]}")" -J "$R" -F "$T/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.solvero.zhumadian\n' \
  "$PWD/src/main/AndroidManifest.xml" "$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
