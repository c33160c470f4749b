#!/usr/bin/env bash
# Unpacks the AARs copied to target/aar: classes onto the class path (test-only ones onto the test one),
# res to aapt, which writes R for the app and each library and the resource package target/reseller.ap_.
set -euo pipefail
t=target x=target/aar-x
rm -rf "$x" "$t/generated-sources/r"
mkdir -p "$x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=() pkgs=()
for a in "$t"/aar/*.aar; do
  d=$x/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  case $d in */monitor-*|*/espresso-*) unzip -qo "$d/classes.jar" -d "$t/test-classes"; continue;; esac
  unzip -qo "$d/classes.jar" -d "$t/classes"
  [ -d "$d/res" ] || continue
  find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
  res+=(-S "$d/res")
  pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/reseller.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.calvirel.reseller\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/reseller.ap_" > "$t/test-classes/com/android/tools/test_config.properties"
