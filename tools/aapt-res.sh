#!/usr/bin/env bash
# Makes R.java and the resource package (.ap_) with Debian's aapt, and puts the AARs' classes on the class path.
# Usage: aapt-res.sh <basedir> <build dir> <R package> <aapt> <framework-res.apk>
set -euo pipefail
base=$1; t=$2; pkg=$3; aapt=$4; framework=$5
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

res_args=(); extra=()
for kind in aar aar-test; do
  [ -d "$t/$kind" ] || continue
  out=$t/classes; [ "$kind" = aar-test ] && out=$t/test-classes
  for a in "$t/$kind"/*.aar; do
    [ -e "$a" ] || continue
    d=$t/aar-x/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$out"
    done
    if [ -d "$d/res" ] && [ "$kind" = aar ]; then
      # aapt v1 does not know aapt2's <id name=""/> shorthand nor android:lStar
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e '/<attr name="android:lStar"\s*\/>/d' {} +
      res_args+=(-S "$d/res")
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      # only packages whose classes use their own R get one
      if [ -n "$p" ] && [ -f "$d/classes.jar" ] && [ "$(unzip -p "$d/classes.jar" | grep -ac "${p//.//}/R\\\$")" != 0 ]; then
        extra+=("$p")
      fi
    fi
  done
done

assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra_list=$(IFS=:; echo "${extra[*]}")
"$aapt" package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$t/generated-sources/r" --custom-package "$pkg" \
  ${extra_list:+--extra-packages "$extra_list"} -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$pkg
PROPS
