set -e
d=target/aar; rm -rf $d/x $d/res; mkdir -p $d/x $d/classes target/generated-sources/r
resargs=(); pkgs=()
for f in $d/files/*.aar; do n=$(basename $f .aar); mkdir -p $d/x/$n; (cd $d/x/$n && unzip -q -o ../../files/$n.aar); 
  [ -f $d/x/$n/classes.jar ] && (cd $d/classes && unzip -q -o ../x/$n/classes.jar)
  [ -d $d/x/$n/res ] && [ -n "$(ls $d/x/$n/res)" ] && resargs+=(-S $d/x/$n/res)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/x/$n/AndroidManifest.xml | head -1); [ -n "$p" ] && pkgs+=($p)
done
(cd $d/classes && rm -rf META-INF && jar cf ../aars.jar .)
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay "${assets[@]}" -J target/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${resargs[@]}" --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$(pwd)/target/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.ml.yunmonitord
P
