/*
 * Unpacks library AARs, links resources with aapt and writes R classes, with main running the
 * three passes in order and dropUnknownAndroidAttrs relying on the work path main assigns first.
 * Jars from each AAR are extracted into the compile or test class folder, while its res, R.txt and
 * manifest package are staged under the work folder for the later passes. When aapt fails,
 * dropUnknownAndroidAttrs edits the staged copies from the error log and aapt runs again. The
 * R.txt that aapt writes then supplies final values to each library's own symbol list, and a stamp
 * written at the very end lets later runs skip all work.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Android build step for a Gradle-less Maven build (run with the JDK's single-file launcher).
 * usage: java AndroidPrep.java <basedir> <targetdir> <framework-res.apk> [aapt]
 *
 * 1. every target/aar/<scope>/*.aar (copied there by maven-dependency-plugin:copy-dependencies):
 *    classes.jar + libs/*.jar unzipped into target/classes (scope compile) or target/test-classes (scope test);
 *    res/ copied (sanitised for aapt v1) to target/android/res/<aar>, R.txt + manifest package kept.
 * 2. aapt v1 links src/main/AndroidManifest.xml + src/main/res + all library res against framework-res.apk
 *    into target/android/resources.ap_ and target/generated-sources/r/<app package>/R.java (+ R.txt).
 * 3. for each library package: R.java with the symbols of its own R.txt and the ids of the final R.txt
 *    (non-final fields, as AGP does) into target/generated-sources/r.
 * Skips all work when target/android/.stamp is newer than every input.
 */
public class AndroidPrep {
  /**
   * main assigns these before anything else; dropUnknownAndroidAttrs reads work and only works
   * after that.
   */
  static Path base, target, classes, testClasses, work, gen;

  public static void main(String[] args) throws Exception {
    base = Paths.get(args[0]).toAbsolutePath();
    target = Paths.get(args[1]).toAbsolutePath();
    Path frameworkRes = Paths.get(args[2]);
    String aapt = args.length > 3 ? args[3] : "aapt";
    classes = target.resolve("classes");
    testClasses = target.resolve("test-classes");
    work = target.resolve("android");
    gen = target.resolve("generated-sources/r");
    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    Path appRes = base.resolve("src/main/res");

    // Compile AARs precede test AARs and each folder is sorted by name, giving a stable order
    // across runs; that order decides which differing class copy unzipJar keeps and the order of
    // library -S folders passed to aapt.
    List<Path> aars = new ArrayList<>();
    for (String scope : List.of("compile", "test")) {
      Path d = target.resolve("aar").resolve(scope);
      if (Files.isDirectory(d)) try (Stream<Path> s = Files.list(d)) {
        s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(aars::add);
      }
    }
    Path stamp = work.resolve(".stamp");
    long newest = newestMtime(aars, manifest, appRes, base.resolve("build/AndroidPrep.java"));
    // Requires stamp, gen and classes to exist and the stamp to be no older than the newest input,
    // e.g. a stamp at 1000 ms against an AAR touched at 1200 ms forces a full rerun.
    if (Files.exists(stamp) && Files.exists(gen) && Files.exists(classes)
        && Files.getLastModifiedTime(stamp).toMillis() >= newest) {
      System.out.println("[android-prep] up to date");
      return;
    }
    long t0 = System.currentTimeMillis();
    // Wiping work and gen removes staged res and R classes of AARs that are gone, and also the
    // stamp, which is rewritten only at the end; class folders are kept, so unzipJar also compares
    // against files from earlier runs.
    deleteTree(work);
    deleteTree(gen);
    Files.createDirectories(work.resolve("res"));
    Files.createDirectories(gen);

    // ---- 1. unpack AARs
    Map<String, List<Path>> rtxtByPackage = new LinkedHashMap<>();
    List<Path> libResDirs = new ArrayList<>();
    int dupClasses = 0;
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      boolean test = aar.getParent().getFileName().toString().equals("test");
      Path out = test ? testClasses : classes;
      Files.createDirectories(out);
      try (ZipFile z = new ZipFile(aar.toFile())) {
        String pkg = null;
        for (ZipEntry e : Collections.list(z.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            dupClasses += unzipJar(z.getInputStream(e), out, name);
          } else if (n.equals("AndroidManifest.xml")) {
            // The first package attribute is taken by regex; an AAR whose manifest has none keeps
            // pkg null, and its R.txt is dropped when re-keyed below.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
            if (m.find()) pkg = m.group(1);
          } else if (n.startsWith("res/")) {
            Path dst = work.resolve("res").resolve(name).resolve(n);
            Files.createDirectories(dst.getParent());
            byte[] b = z.getInputStream(e).readAllBytes();
            // Only XML files directly inside a values folder, e.g. res/values-v21/ids.xml, pass
            // through sanitizeValues; other res files are copied byte for byte.
            if (n.matches("res/values[^/]*/[^/]+\\.xml")) b = sanitizeValues(new String(b, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            Files.write(dst, b);
          } else if (n.equals("R.txt") && e.getSize() != 0) {
            Path dst = work.resolve("rtxt").resolve(name + ".txt");
            Files.createDirectories(dst.getParent());
            Files.write(dst, z.getInputStream(e).readAllBytes());
            // Held under a provisional key because the zip may list R.txt before
            // AndroidManifest.xml; an entry with a recorded size of zero never gets here.
            rtxtByPackage.computeIfAbsent("?" + name, k -> new ArrayList<>()).add(dst);
          }
        }
        // re-key R.txt by package now that the manifest was read
        List<Path> r = rtxtByPackage.remove("?" + name);
        if (r != null && pkg != null) rtxtByPackage.computeIfAbsent(pkg, k -> new ArrayList<>()).addAll(r);
        Path resDir = work.resolve("res").resolve(name).resolve("res");
        if (Files.isDirectory(resDir)) libResDirs.add(resDir);
      }
    }
    long t1 = System.currentTimeMillis();

    // ---- 2. aapt
    String appPkg = readPackage(manifest);
    // Each failed run hands its log to dropUnknownAndroidAttrs; the build stops with the log
    // printed when that edits nothing, or after the 21st run (attempts 0 to 20).
    for (int attempt = 0; ; attempt++) {
      List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
          "-M", manifest.toString(), "-I", frameworkRes.toString(),
          "-F", work.resolve("resources.ap_").toString(), "-J", gen.toString(),
          "--output-text-symbols", work.toString()));
      // aapt lets the first -S folder that defines a resource win, so app res overrides library
      // res; --auto-add-overlay lets later folders add resources the earlier ones lack.
      if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
      for (Path d : libResDirs) { cmd.add("-S"); cmd.add(d.toString()); }
      Files.write(work.resolve("aapt-command.txt"), String.join(" ", cmd).getBytes());
      Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
      // Reading the merged output to its end before waitFor keeps aapt from blocking on a full
      // pipe, and puts stderr into the one log the error patterns search.
      String log = new String(p.getInputStream().readAllBytes());
      int rc = p.waitFor();
      if (rc == 0) break;
      if (attempt >= 20 || !dropUnknownAndroidAttrs(log)) {
        System.err.println(log);
        throw new RuntimeException("aapt failed, rc=" + rc);
      }
    }
    long t2 = System.currentTimeMillis();

    // ---- 3. library R classes
    Map<String, String> fin = new HashMap<>();   // "type name" -> value
    Map<String, String> finKind = new HashMap<>(); // "type name" -> int / int[]
    for (String line : Files.readAllLines(work.resolve("R.txt"))) {
      String[] f = line.split(" ", 4);
      if (f.length == 4) { fin.put(f[1] + " " + f[2], f[3]); finKind.put(f[1] + " " + f[2], f[0]); }
    }
    int missing = 0, written = 0;
    for (Map.Entry<String, List<Path>> en : rtxtByPackage.entrySet()) {
      String pkg = en.getKey();
      // aapt already wrote the app's R.java into gen through -J and -m, so the app package is not
      // generated again.
      if (pkg.equals(appPkg)) continue;
      // Sorted by type and name for a stable source; when several R.txt files of one package list
      // the same symbol, the last one read sets its entry.
      TreeMap<String, TreeMap<String, String[]>> byType = new TreeMap<>();
      for (Path rt : en.getValue()) for (String line : Files.readAllLines(rt)) {
        String[] f = line.split(" ", 4);
        if (f.length < 4) continue;
        String key = f[1] + " " + f[2];
        String kind = f[0], val = f[3];
        // A symbol present in the final R.txt takes its final kind and value; any other keeps the
        // library's own and counts as missing.
        if (fin.containsKey(key)) { val = fin.get(key); kind = finKind.get(key); }
        else missing++;
        byType.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], new String[]{kind, val});
      }
      StringBuilder sb = new StringBuilder("/* generated by AndroidPrep from R.txt */\npackage " + pkg + ";\n\npublic final class R {\n  private R() {}\n");
      for (var t : byType.entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
        for (var s : t.getValue().entrySet()) {
          String kind = s.getValue()[0], val = s.getValue()[1];
          if (kind.equals("int[]")) val = val.replace("{", "{ ").trim();
          sb.append("    public static ").append(kind).append(' ').append(s.getKey()).append(" = ").append(val).append(";\n");
        }
        sb.append("  }\n");
      }
      sb.append("}\n");
      Path dst = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(dst.getParent());
      Files.writeString(dst, sb);
      written++;
    }
    // Reached only after every step succeeded, so a failed run leaves no stamp and the next run
    // starts over.
    Files.writeString(stamp, "");
    System.out.printf("[android-prep] %d aars unpacked (%d duplicate classes skipped) in %d ms, aapt %d ms, %d library R classes (%d symbols not in final R.txt)%n",
        aars.size(), dupClasses, t1 - t0, t2 - t1, written, missing);
  }

  /** aapt v1 does not know the aapt2 shorthand <id name="x"/>. */
  static String sanitizeValues(String xml) {
    // Rewrites only the self-closing form with a double-quoted name first: <id name="toolbar"/>
    // becomes <item type="id" name="toolbar"/>.
    return xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
  }

  static final Pattern STYLEABLE = Pattern.compile("unable to find attribute android:([A-Za-z0-9_]+)");
  static final Pattern NO_ATTR = Pattern.compile("No resource found that matches the given name: attr 'android:([A-Za-z0-9_]+)'");

  static final Pattern FILE_ERR = Pattern.compile("(?m)^(/\\S+?\\.xml):\\d+: error: (.*)$");
  static final Pattern LAYOUT_ATTR = Pattern.compile("No resource identifier found for attribute '([A-Za-z0-9_]+)' in package 'android'");
  static final Pattern BAD_VALUE = Pattern.compile("No resource found that matches the given name \\(at '([A-Za-z0-9_]+)' with value '(@android:[^']+)'\\)");
  /**
   * Matches a whole folder name ending in -vN: layout-v31 gives 31, values-night-v30 gives 30, and
   * plain layout does not match.
   */
  static final Pattern NEW_QUALIFIER = Pattern.compile(".*-v(\\d+)");

  /**
   * Library resources use framework attributes/resources newer than aapt's Android 10 framework-res
   * (android:lStar, android:clipToOutline, @android:dimen/system_app_widget_background_radius, ...).
   * Declarations of such attributes are dropped; files in -v30+ folders that reference them are dropped
   * (the library's lower-version fallback stays); otherwise the offending XML attribute is removed.
   */
  static boolean dropUnknownAndroidAttrs(String log) throws IOException {
    boolean changed = false;
    Set<String> attrs = new TreeSet<>();
    for (Pattern p : List.of(STYLEABLE, NO_ATTR)) { Matcher m = p.matcher(log); while (m.find()) attrs.add(m.group(1)); }
    if (!attrs.isEmpty()) {
      System.out.println("[android-prep] dropping declarations of android attributes unknown to aapt's framework: " + attrs);
      // Names are only letters, digits and underscores, so they join the alternation unquoted; a
      // match removes its whole line, indent included, and needs a trailing newline, so a final
      // line without one stays.
      Pattern line = Pattern.compile("[ \\t]*<(attr|item) name=\"android:(" + String.join("|", attrs) + ")\"[^\\n]*\\n");
      // Only the staged library copies under work are walked; the app's own res is never edited.
      try (Stream<Path> s = Files.walk(work.resolve("res"))) {
        for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
          String xml = Files.readString(f);
          String out = line.matcher(xml).replaceAll("");
          if (!out.equals(xml)) { Files.writeString(f, out); changed = true; }
        }
      }
    }
    Matcher m = FILE_ERR.matcher(log);
    while (m.find()) {
      Path f = Paths.get(m.group(1));
      // Files outside the staging folder are left alone; the exists check also skips a file
      // deleted for an earlier error in the same log.
      if (!f.startsWith(work) || !Files.exists(f)) continue;
      String msg = m.group(2);
      Matcher q = NEW_QUALIFIER.matcher(f.getParent().getFileName().toString());
      Matcher la = LAYOUT_ATTR.matcher(msg), bv = BAD_VALUE.matcher(msg);
      // If la matches, bv.find is not evaluated, so the branch below re-runs la from the start to
      // decide which matcher holds the attribute name.
      if (!la.find() && !bv.find()) continue;
      // Example: an unknown attribute reported in layout-v31/x.xml deletes that file, while in
      // layout/x.xml every android: occurrence of that attribute, with the whitespace before it,
      // is removed.
      if (q.matches() && Integer.parseInt(q.group(1)) >= 30) {
        System.out.println("[android-prep] dropping " + work.relativize(f) + " (" + msg + ")");
        Files.delete(f);
      } else {
        String attr = la.find(0) ? la.group(1) : bv.group(1);
        System.out.println("[android-prep] removing android:" + attr + " from " + work.relativize(f));
        Files.writeString(f, Files.readString(f).replaceAll("\\s+android:" + attr + "=\"[^\"]*\"", ""));
      }
      changed = true;
    }
    return changed;
  }

  static int unzipJar(InputStream in, Path out, String from) throws IOException {
    int dups = 0;
    ZipInputStream z = new ZipInputStream(in);
    for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF")) continue;
      Path dst = out.resolve(n).normalize();
      // Entries whose normalized path leaves out, such as ../x.class, are not written.
      if (!dst.startsWith(out)) continue;
      byte[] b = z.readAllBytes();
      // An identical existing file is skipped uncounted; for a differing file outside META-INF the
      // copy already present, from an earlier AAR or run, stays and is counted. A differing
      // META-INF/foo.kotlin_module from lib-a lands as META-INF/lib-a_foo.kotlin_module.
      if (Files.exists(dst)) {
        if (Arrays.equals(Files.readAllBytes(dst), b)) continue;
        if (n.startsWith("META-INF/")) {   // keep every *.kotlin_module / service file: rename the newcomer
          dst = dst.resolveSibling(from + "_" + dst.getFileName());
        } else { dups++; continue; }
      }
      Files.createDirectories(dst.getParent());
      Files.write(dst, b);
    }
    return dups;
  }

  static String readPackage(Path manifest) throws IOException {
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    if (!m.find()) throw new IllegalStateException("no package in " + manifest);
    return m.group(1);
  }

  /**
   * Walks each extra path fully, folders included, skipping missing ones, while AAR files count as
   * they are; with no inputs the result is 0.
   */
  static long newestMtime(List<Path> aars, Path... more) throws IOException {
    long t = 0;
    List<Path> all = new ArrayList<>(aars);
    for (Path p : more) if (Files.exists(p)) try (Stream<Path> s = Files.walk(p)) { s.forEach(all::add); }
    for (Path p : all) t = Math.max(t, Files.getLastModifiedTime(p).toMillis());
    return t;
  }

  /**
   * Reverse path order puts children before their parents, so each folder is empty when deleted; a
   * missing path is a no-op.
   */
  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
