#!/usr/bin/env bash
# Runs Debian's aapt over the app's res and the unpacked AARs' res (android-libs): writes R.java
# for the app and for each library package to $3, and the resources apk that Robolectric loads to $4.
set -euo pipefail
manifest=$1 libs=$2 gen=$3 apk=$4
framework=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
args=() packages=()
for dir in "$libs"/aar/*/; do
    [ -d "$dir/res" ] || continue
    args+=(-S "$dir/res")
    packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
mkdir -p "$gen" "$(dirname "$apk")"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" -I "$framework" \
    -S "$(dirname "$manifest")/res" "${args[@]}" -S "$libs/extra-res" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$gen" -F "$apk"
