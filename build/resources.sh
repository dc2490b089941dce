#!/usr/bin/env bash
# Puts the unpacked AARs on the class path (target/classes) and makes R and the resource package
# with Debian's aapt (see README.md). Maven runs it in generate-sources, after copy-dependencies.
set -euo pipefail
aars=target/aars
classes=target/classes
libres=target/libres
gen=target/generated-sources/r
mkdir -p "$classes" "$libres" "$gen"
for aar in target/aar-files/*.aar; do
  dir="$aars/$(basename "$aar" .aar)"
  [ -d "$dir" ] || { mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"; }
done
args=()
packages=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
  if [ -f "$dir/AndroidManifest.xml" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    rm -rf "${libres:?}/$name"
    cp -r "$dir/res" "$libres/$name"
    # aapt v1 reads neither <id name> nor a format on android: attrs, and wants @+id in layouts.
    find "$libres/$name" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"( */)?>#<item type="id" name="\1"/>#g' -e 's#</id>##g' \
      -e 's#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
    find "$libres/$name" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    args+=(-S "$libres/$name")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com.tormevo$' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" --extra-packages "$extra" \
  -A src/main/assets -F target/tormevo.ap_
