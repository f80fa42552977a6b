# pom.xml runs this in target/ on the AARs: classes to classes/, resources to r.apk and R classes.
t=$PWD
for a; do
  d=$t/aar/$(basename "$a" .aar)
  mkdir -p "$d" "$t/classes"
  cd "$d"
  jar xf "$a"
  if [ -f classes.jar ]; then (cd "$t/classes" && jar xf "$d/classes.jar"); fi
  if [ -d res ]; then
    find res -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
    res="$res -S $d/res"
  fi
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' AndroidManifest.xml)"
done
cd "$t"
aapt package -fm --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J . -F r.apk --extra-packages "${pkgs#:}"
javac -d classes $(find com androidx -name R.java)
