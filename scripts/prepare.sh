#!/usr/bin/env bash
# generate-sources step of the Maven build: stages the sources that compile (less build-excludes.txt),
# unpacks the AARs (classes into target/classes, res for aapt), pins the committed R ids and runs aapt v1.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
python3 scripts/stage.py
for kind in main test; do
  dest=$T/classes; [ $kind = test ] && dest=$T/test-classes
  mkdir -p $T/aars/$kind $dest
  for aar in $T/aars/$kind-aar/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir=$T/aars/$kind/$name
    if [ ! -f "$dir/.unpacked" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; (cd "$dir" && jar xf "$OLDPWD/$aar")
      for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$j" ]; then (cd $dest && jar xf "$OLDPWD/$j"); fi
      done
      rm -rf $dest/META-INF/*.kotlin_module.unused
      touch "$dir/.unpacked"
    fi
  done
done
python3 scripts/fix-res.py $T/aars/main
python3 scripts/gen-public.py
FW=/usr/share/android-framework-res/framework-res.apk
stamp=$T/aapt.stamp
if [ -f $stamp ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml scripts $T/aars/main -newer $stamp -print -quit)" ] \
   && [ -z "$(find src/main/java -name R.java -newer $stamp -print -quit)" ]; then
  echo "aapt: up to date"
else
res=(); pkgs=()
for d in $T/aars/main/*/; do
  case "$d" in *com.android.support.*) continue;; esac
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && pkgs+=("$p")
  fi
done
pkgs+=(com.valvolia.systemwitalk9base com.valvolia.storagedb com.project.imagepicker)
rm -rf $T/generated-sources/aapt; mkdir -p $T/generated-sources/aapt
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M src/main/AndroidManifest.xml -I $FW -S $T/generated-res -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $T/generated-sources/aapt -F $T/app.ap_
for r in $(cd src/main/java && find . -name R.java); do rm -f "$T/generated-sources/aapt/$r"; done
# fix-res.py drops android:lStar (API 31) from ColorStateListItem; androidx.core reads it at the lStar index
sed -i 's/^\(\s*\)public static int ColorStateListItem_lStar = \(.*\)$/&\n\1public static int ColorStateListItem_android_lStar = \2/' \
  $(grep -rl ColorStateListItem_lStar $T/generated-sources/aapt)
cp src/main/AndroidManifest.xml $T/AndroidManifest.xml
touch $stamp
fi
python3 scripts/anim-ids.py
