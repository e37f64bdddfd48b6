#!/usr/bin/env bash
# Android part of the Maven build (run by the pom in phase generate-sources). Needs: apt-get install aapt android-framework-res
#  1. each AAR unpacked to target/android/aar/NAME; classes.jar + libs/*.jar -> .../NAME/classes (the pom's
#     groovy step then points the Maven artifact at that directory, so javac/kotlinc/kapt/surefire see it)
#  2. aapt2: library res (as overlays, dependencies first) + app res (last, wins) -> target/app.ap_,
#     R.java for the manifest package and every AAR package, with ids pinned to the committed R.java files
#  3. com/android/tools/test_config.properties for Robolectric
set -euo pipefail
cd "$(dirname "$0")"
T=target W=target/android FW=/usr/share/android-framework-res/framework-res.apk ANDROID_ALL=$1
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
rm -rf $W/aar $W/rtxt $T/generated-sources/r; mkdir -p $W/aar $W/rtxt $W/flat $T/test-classes/com/android/tools $T/generated-sources/r $T/assets

overlays=()
main=$(tr ':' '\n' < $T/aars-main.txt)
for aar in $(tr ':' '\n' < $T/aars-test.txt); do          # pom order = dependencies first
  name=$(basename "$aar" .aar) d=$W/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  mkdir -p "$d/classes"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$d/classes"; done
  grep -qxF "$aar" <<<"$main" || continue       # test-only AAR: classes only
  if [ -d "$d/res" ] && [ ! -f $W/flat/$name.zip ] && grep -qs '<macro ' "$d/res/values/values.xml"; then
    # <macro> (material >= 1.6) is newer than Debian's aapt2: inline each macro where it is referenced
    sed -n 's|.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*|s#@macro/\1\\b#\2#g|p' "$d/res/values/values.xml" > $W/macros.sed
    echo '/<macro /d' >> $W/macros.sed
    find "$d/res" -name '*.xml' -exec sed -i -f $W/macros.sed {} +
  fi
  if [ -d "$d/res" ]; then
    [ -f $W/flat/$name.zip ] || { aapt2 compile --dir "$d/res" -o $W/flat/tmp.zip && mv $W/flat/tmp.zip $W/flat/$name.zip; }
    overlays+=(-R $W/flat/$name.zip)
  fi
  if [ -s "$d/R.txt" ]; then p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); cat "$d/R.txt" >> $W/rtxt/$p; fi
done

# Newer libraries reference framework resources added after API 29 (android:attr/lStar in androidx.core >= 1.7,
# android:color/system_* in material >= 1.5 ...), which Debian's framework-res.apk lacks. Build a second -I package
# "android" declaring just those, with their real public ids taken from android.R in the android-all (API 35) jar.
if [ ! -f $W/stub.apk ]; then
  rm -rf $W/stub; mkdir -p $W/stub/res/values
  aapt2 dump resources $FW | sed -n 's/^ *resource 0x[0-9a-f]* \([a-z]*\/[A-Za-z0-9_.]*\).*/\1/p' | tr . _ | sort -u > $W/fw29.txt
  for t in attr bool color dimen drawable id integer string; do javap -constants -cp "$ANDROID_ALL" "android.R\$$t"; done | awk '
    FILENAME==ARGV[1] { have[$0]=1; next }
    /^public final class android.R\$/ { t=$4; sub(/.*\$/,"",t) }
    / static final int [A-Za-z0-9_]+ = [0-9]+;/ && !((t "/" $5) in have) { n=$5; id=sprintf("0x%08x",$7+0);
      if (t=="attr") print "<attr name=\"" n "\" format=\"reference|color|boolean|dimension|float|integer|string|fraction\"/>";
      else if (t=="id") print "<item type=\"id\" name=\"" n "\"/>";
      else { v=(t=="color"||t=="drawable")?"#00000000":(t=="dimen")?"0dp":(t=="bool")?"false":(t=="integer")?"0":""; print "<" t " name=\"" n "\">" v "</" t ">" }
      print "<public type=\"" t "\" name=\"" n "\" id=\"" id "\"/>" }' $W/fw29.txt - | { echo '<resources>'; cat; echo '</resources>'; } > $W/stub/res/values/values.xml
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $W/stub/AndroidManifest.xml
  aapt2 compile --dir $W/stub/res -o $W/stub.zip
  aapt2 link --manifest $W/stub/AndroidManifest.xml -o $W/stub.apk $W/stub.zip   # package "android" gets id 0x01
fi

# stable ids from the committed R.java files (styles: R uses '_' where the resource name has '.')
grep -rhoE 'name="[A-Za-z0-9_]+(\.[A-Za-z0-9_]+)+"' src/main/res stubs/res $W/aar/*/res 2>/dev/null | sed 's/name="\(.*\)"/\1/' | sort -u > $W/dotted.txt || true
find src/main/java -name R.java -print0 | xargs -0 cat | awk -v P="$PKG" '
  FILENAME==ARGV[1] { k=$0; gsub(/\./,"_",k); dot[k]=$0; next }
  /static final class [a-z]+/ { match($0,/class [a-z]+/); t=substr($0,RSTART+6,RLENGTH-6) }
  t!="styleable" && match($0,/int [A-Za-z0-9_]+ *= *0x7f[0-9a-fA-F]+/) {
    split(substr($0,RSTART+4,RLENGTH-4),kv,/ *= */); n=(kv[1] in dot)?dot[kv[1]]:kv[1]; print P":"t"/"n" = "tolower(kv[2]) }' $W/dotted.txt - | sort -u > $W/stable-ids.txt

# stand-ins' resources (stubs/res) are linked like a library, before the app's
[ -d stubs/res ] && { aapt2 compile --dir stubs/res -o $W/stubs.zip; overlays+=(-R $W/stubs.zip); }
aapt2 compile --dir src/main/res -o $W/app.zip
aapt2 link -o $T/app.ap_ --manifest src/main/AndroidManifest.xml -I $FW -I $W/stub.apk \
  --auto-add-overlay "${overlays[@]}" -R $W/app.zip \
  --java $T/generated-sources/r --output-text-symbols $W/R.txt \
  --stable-ids $W/stable-ids.txt --emit-ids $W/ids.txt --min-sdk-version 23 --target-sdk-version 34

# R for each library package, holding only that library's symbols (its R.txt) with the app's final values
# (aapt2 --extra-packages would also work but writes the full R, ~2 MB, once per package: 70 MB of Java here)
for f in $W/rtxt/*; do p=$(basename $f); mkdir -p $T/generated-sources/r/${p//.//}
  awk -F'\t' 'FILENAME==ARGV[1] { v[$1 FS $2 FS $3]=$0; next } ($1 FS $2 FS $3) in v { print v[$1 FS $2 FS $3] }' \
      <(sed 's/ /\t/; s/ /\t/; s/ /\t/' $W/R.txt) <(sed 's/ /\t/; s/ /\t/; s/ /\t/' $f | sort -u) | sort -t$'\t' -k2,2 -s |
  awk -F'\t' -v P=$p 'BEGIN { print "package " P ";\npublic final class R {" }
    $2 != c { if (c != "") print "  }"; c = $2; print "  public static final class " c " {" }
    { v = $4; if ($1 == "int[]") { gsub(/[{} ]/, "", v); v = "{" v "}" } print "    public static final " $1 " " $3 " = " v ";" }
    END { if (c != "") print "  }"; print "}" }' > $T/generated-sources/r/${p//.//}/R.java
done

# every resource that exists must have the id the committed R.java states
awk 'FNR==NR { id[$1]=$3; next } ($1 in id) && id[$1]!=$3 { print "ID MISMATCH " $0 " got " id[$1]; bad=1 } END { exit bad }' $W/ids.txt $W/stable-ids.txt

cat > $T/test-classes/com/android/tools/test_config.properties <<X
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_merged_assets=$PWD/$T/assets
android_custom_package=$PKG
X
echo "build-res.sh: $((${#overlays[@]}/2)) libraries with res, $(ls $W/rtxt | wc -l) library R packages, $(wc -l < $W/stable-ids.txt) pinned ids"
