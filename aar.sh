# Run by pom.xml in target/: AAR classes to classes/, resources to r.apk and R.
t=$PWD
for a; do
  d=$t/aar/$(basename "$a" .aar)
  mkdir -p "$d" "$t/classes"
  cd "$d"
  jar xf "$a"
  [ ! -f classes.jar ] || (cd "$t/classes" && jar xf "$d/classes.jar")
  [ ! -d res ] || res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' AndroidManifest.xml)"
done
cd "$t"
find aar -path "*/res/values*" -name "*.xml" -exec sed -i "s/<id name=/<item type=\"id\" name=/" {} +
aapt package -fm --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J . -F r.apk --extra-packages "${pkgs#:}"
javac -d classes $(find com androidx -name R.java)
