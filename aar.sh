# Called by the pom with every AAR: unpacks their classes and links all resources, keeping the ids of R$*.java
set -e
T=target H=$(find src/main/java -name 'R$*.java')
mkdir -p $T/a $T/gen
for f; do
  n=$T/a/${f##*/}
  unzip -qo $f -d $n
  unzip -qo $n/classes.jar -d $T/classes
  [ -d $n/res ] && aapt2 compile --dir $n/res -o $n.zip && R="$R -R $n.zip"
  [ -s $n/R.txt ] && X=$X:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $n/AndroidManifest.xml)
done
aapt2 compile --dir src/main/res -o $T/app.zip
awk '$NF+0>2e9{t=FILENAME;sub(/.*R\$/,"",t);sub(/\.java/,"",t);printf "com.solsanex.user:%s/%s = 0x%x\n",t,$(NF-2),$NF}' $H >$T/ids
aapt2 link -o $T/r.apk -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay $R -R $T/app.zip --stable-ids $T/ids --java $T/gen --extra-packages ${X#:}
# Packages with hand-written R$* classes get an empty R, which the libraries' inner-class entries point at
for f in $H; do f=${f#*java/}; f=${f%/*}; echo "package $(echo $f | tr / .); public final class R {}" >$T/gen/$f/R.java; done
javac -d $T/classes $(find $T/gen -name R.java)
