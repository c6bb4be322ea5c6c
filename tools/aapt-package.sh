#!/usr/bin/env bash
# aapt-package.sh AARS_DIR RES MANIFEST ASSETS GEN_DIR OUT_APK
# App res first (wins), each AAR res as overlay; an R class for each AAR package with resources,
# and for the project's own packages that use the app's resources.
set -euo pipefail
AARS=$1 RES=$2 MANIFEST=$3 ASSETS=$4 GEN=$5 APK=$6
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "run: apt-get install -y aapt android-framework-res" >&2; exit 1; }
res=(-S "$RES"); assets=(); pkgs=(com.draroro branevel.com.lmzx_android_sdk_v10)
[ -d "$ASSETS" ] && assets+=(-A "$ASSETS")
shopt -s nullglob
for d in "$AARS"/*/; do
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && res+=(-S "${d}res")
  [ -n "$(ls -A "$d/assets" 2>/dev/null)" ] && assets+=(-A "${d}assets")
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -s "$d/R.txt" ] && [[ " ${pkgs[*]-} " != *" $pkg "* ]] && pkgs+=("$pkg")
done
mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" -I "$FW" \
  "${res[@]}" ${assets[@]+"${assets[@]}"} --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$GEN" -F "$APK"
