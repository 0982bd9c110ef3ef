#!/usr/bin/env bash
# Generates R for the app and for each library whose classes load their own R, the resource package
# (resources.ap_) and com/android/tools/test_config.properties, through which Robolectric finds them.
# Usage: aapt.sh ROOT AAR_UNPACKED_DIR R_OUT TARGET FRAMEWORK_RES_APK
set -euo pipefail
root=$1; aars=$2; out=$3; target=$4; framework=$5
res_args=(); asset_args=(); packages=()
for d in "$aars"/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then asset_args+=(-A "$d/assets"); fi
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
rm -rf "$out"; mkdir -p "$out" "$target/test-classes/com/android/tools"
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
assets+=("${asset_args[@]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$out" --extra-packages "$extra" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=site.com.br.rpg.demo
PROPS
