/*
 * AndroidRes: the Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).
 *
 *   java src/build/AndroidRes.java <basedir> <targetDir> <framework-res.apk>
 *
 * 1. Explodes every AAR that maven-dependency-plugin copied to target/aar-files (runtime) and
 *    target/aar-test-files (test) into target/aar/<name>/ and unpacks its classes.jar and libs/*.jar into
 *    target/classes (test AARs: target/test-classes), keeping META-INF *.kotlin_module and services files only.
 * 2. Rewrites the app's res (src/main/res) and the res of every runtime AAR into target/android/res/NN-name/
 *    so that Debian's aapt 10 (linking against the API 29 framework-res.apk) accepts them: <id> tags, <macro>s,
 *    fraction dimens, duplicate/formatted attrs in declare-styleables, forward @id references, inline <aapt:attr>
 *    resources, android attributes and resources API 29 lacks, resource folders for API 30+.
 *    Every rewrite is logged to target/android/normalize.log.
 * 3. Runs aapt: R.txt, com/selrevel/R.java (target/generated-sources/r) and target/android/resources.ap_ (with src/main/assets).
 * 4. Writes one R.java per AAR package with a non-empty R.txt, holding that library's symbols with the app's
 *    final values, as the Android Gradle plugin does; and one per in-tree package of IN_TREE_R (SDK copies that
 *    import their own R), holding every symbol of the app's table, as aapt's --extra-packages does.
 * Re-runs are no-ops while the AARs, the manifest, src/main/res and this file are unchanged; AARs are only
 * re-exploded when they (or this file) change.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * All state is held in static fields that main sets once and the helper methods read and extend,
 * so the methods only make sense inside a single run that starts at main.
 */
public class AndroidRes {
    /**
     * Namespace URIs are compared with DOM namespace URIs and values; XMLNS_NS is the namespace
     * the DOM gives to xmlns declarations, which is how prefix declarations are told apart from
     * ordinary attributes.
     */
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String AUTO_NS = "http://schemas.android.com/apk/res-auto";
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    static final String XMLNS_NS = "http://www.w3.org/2000/xmlns/";
    /**
     * Matches a whole value that is only a framework reference, with optional private star and
     * surrounding blanks: "?android:attr/colorAccent" gives group 1 "attr" and group 2
     * "colorAccent", while "?android:textColor" leaves group 1 null, which unknownAndroidRef reads
     * as attr.
     */
    static final Pattern ANDROID_REF = Pattern.compile("^\\s*[@?]\\*?android:(?:([a-z-]+)/)?([A-Za-z0-9_.]+)\\s*$");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * Finds android attribute names in raw file text, such as "android:layout_width=", so
     * normalizeXml can decide whether to parse a file at all.
     */
    static final Pattern ANDROID_ATTR_USE = Pattern.compile("android:([A-Za-z0-9_]+)\\s*=");
    /**
     * Unanchored form of ANDROID_REF, used to scan raw text; each hit is then checked with the
     * anchored pattern.
     */
    static final Pattern ANDROID_REF_USE = Pattern.compile("[@?]\\*?android:([a-z-]+/)?[A-Za-z0-9_.]+");
    /**
     * Only a -vNN qualifier at the end of a folder name counts, e.g. "values-v31" yields 31 and
     * "layout-land" yields nothing.
     */
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)$");
    static final Set<String> ID_FOLDERS = Set.of("layout", "xml", "menu", "transition", "navigation");
    /** In-tree packages whose sources import their own R (the SDK copies); their R is a copy of the app's table. */
    static final List<String> IN_TREE_R = List.of("app", "com.fenriro.sdk.veui", "com.instabug.bug", "com.instabug.chat",
            "com.instabug.featuresrequest", "com.instabug.library", "com.instabug.survey");

    /**
     * Absolute paths from the command line; android is target/android, the root of every generated
     * file.
     */
    static Path base, target, frameworkApk, android;
    /**
     * Filled by loadFramework from the cached dump, keyed like "attr/textColor", holding the hex
     * id and the hex spec flags.
     */
    static final Map<String, String[]> framework = new HashMap<>(); // "type/name" -> {id, flags}
    /**
     * First definition of a name wins because entries are added with putIfAbsent; main swaps in a
     * fresh map for the app's own stage.
     */
    static Map<String, String> macros = new LinkedHashMap<>();       // name -> text
    /**
     * Sorted so the generated attrs.xml is stable between runs; an empty format means writeCompat
     * emits a catch-all format.
     */
    static Map<String, String> compat = new TreeMap<>();              // android_X -> format ("" = unknown)
    /**
     * Lines of the form "kind<TAB>where<TAB>detail", added by note and written by writeLog.
     */
    static List<String> log = new ArrayList<>();
    static String where = "";                                         // log context: NN-name/folder/file
    static StringBuilder timing = new StringBuilder();

    /**
     * Work runs in two stages with separate fingerprints: the library stage (explode AARs, rewrite
     * their res) and the app stage (rewrite src/main/res, run aapt, write R classes); either can
     * be skipped when its fingerprint is unchanged.
     */
    public static void main(String[] args) throws Exception {
        long t0 = System.nanoTime();
        base = Path.of(args[0]).toAbsolutePath();
        target = Path.of(args[1]).toAbsolutePath();
        frameworkApk = Path.of(args[2]).toAbsolutePath();
        android = target.resolve("android");
        Path manifest = base.resolve("src/main/AndroidManifest.xml"), appRes = base.resolve("src/main/res"),
                assets = base.resolve("src/main/assets");
        Path rDir = target.resolve("generated-sources/r"), stamp = android.resolve(".stamp");
        if (!Files.isRegularFile(manifest)) fail("no " + manifest);
        // list returns an empty list when a directory is missing, so a build with no AARs still
        // gets a stable key.
        List<Path> aars = list(target.resolve("aar-files"), ".aar"), testAars = list(target.resolve("aar-test-files"), ".aar");
        // The key is a text of path, size and mtime for each input; it includes this source file
        // and a leading version tag, so editing the script also forces a rebuild.
        String libKey = "AndroidRes 1\n" + describe(aars) + describe(testAars)
                + describe(List.of(frameworkApk, base.resolve("src/build/AndroidRes.java")));
        // appKey contains libKey, so any library change also invalidates the app stage.
        String appKey = libKey + describe(List.of(manifest))
                + (Files.isDirectory(appRes) ? describe(walk(appRes)) : "no res\n")
                + (Files.isDirectory(assets) ? describe(walk(assets)) : "no assets\n");
        Path libState = android.resolve("libs.state"), libLog = android.resolve("normalize-libs.log");
        // Library results are reused only if the stamp matches, every class file taken from the
        // AARs is still present, and the saved facts and log from the last library run exist.
        boolean libsOk = libKey.equals(read(target.resolve("aar/.stamp"))) && extractedPresent()
                && Files.exists(libState) && Files.exists(libLog);
        if (libsOk && appKey.equals(read(stamp)) && Files.exists(android.resolve("resources.ap_"))
                && Files.exists(android.resolve("R.txt"))) {
            System.out.println("AndroidRes: up to date");
            return;
        }
        // The stamp is removed before any work, so a run that stops half-way (aapt failure,
        // exception) never leaves a matching stamp behind.
        Files.deleteIfExists(stamp);
        Files.createDirectories(android);
        // Needed before any rewriting, because every inFramework and unknownAndroidRef check reads
        // the framework map.
        loadFramework();
        List<Path> libDirs = new ArrayList<>();
        if (!libsOk) {
            explodeAll(aars, testAars);
            timing.append(String.format("explode %.1f s, ", (System.nanoTime() - t0) / 1e9));
            Path res = android.resolve("res");
            deleteTree(res);
            // Only AARs with at least one file under res take part, ordered by libRank.
            List<Path> withRes = aars.stream().map(AndroidRes::explodedDir)
                    .filter(d -> hasFiles(d.resolve("res"))).sorted(Comparator.comparing(AndroidRes::libRank)).toList();
            // Macros from all libraries are gathered before any rewriting, so a macro defined in
            // one library can be inlined in another; on a clash the earlier library in rank order
            // wins.
            for (Path d : withRes) collectMacros(d.resolve("res"));
            int n = 1;
            for (Path d : withRes) {
                // Folder names such as "01-com.google.android.material.material" are zero-padded
                // so that a plain sorted listing in the reuse branch gives back the same order; 00
                // is kept for the app.
                Path out = res.resolve(String.format("%02d-%s", n++, d.getFileName()));
                normalizeTree(out.getFileName().toString(), d.resolve("res"), out);
                libDirs.add(out);
            }
            // The facts gathered from the libraries are persisted with a prefix per kind, so the
            // reuse branch can restore macros, compat attributes and navigation graphs without
            // parsing the library res again.
            Properties p = new Properties();
            macros.forEach((k, v) -> p.setProperty("macro." + k, v));
            compat.forEach((k, v) -> p.setProperty("compat." + k, v));
            navGraphs.forEach(g -> p.setProperty("nav." + g, ""));
            try (Writer w = Files.newBufferedWriter(libState)) { p.store(w, "AndroidRes: library resource facts"); }
            Files.write(libLog, log);
            // Written last: explodeAll deleted the old stamp with target/aar, so the library stage
            // only counts as done when everything above has succeeded.
            Files.writeString(target.resolve("aar/.stamp"), libKey);
        } else {
            Properties p = new Properties();
            try (Reader r = Files.newBufferedReader(libState)) { p.load(r); }
            // Keys are read in sorted order for a deterministic result; the prefix decides which
            // shared collection gets the entry.
            for (String k : new TreeSet<>(p.stringPropertyNames())) {
                if (k.startsWith("macro.")) macros.put(k.substring(6), p.getProperty(k));
                else if (k.startsWith("compat.")) compat.put(k.substring(7), p.getProperty(k));
                else if (k.startsWith("nav.")) navGraphs.add(k.substring(4));
            }
            log.addAll(Files.readAllLines(libLog));
            try (Stream<Path> s = Files.list(android.resolve("res"))) {
                // The NN- filter keeps only numbered library folders and the explicit check leaves
                // out 00-app, so zz-compat and the app are added separately.
                s.filter(d -> d.getFileName().toString().matches("\\d\\d-.*") && !d.endsWith("00-app")).sorted().forEach(libDirs::add);
            }
        }
        // the app's own resources: same treatment, its macros win, its folder comes first
        List<String> libLogLines = new ArrayList<>(log);
        // The library lines are set aside and the log emptied, so this run's app rewrites and the
        // restored library rewrites can be joined again by writeLog.
        log.clear();
        Path appOut = android.resolve("res/00-app");
        deleteTree(appOut);
        Files.createDirectories(appOut);
        if (Files.isDirectory(appRes)) {
            // The app's macros are collected into a fresh map first and library macros are added
            // only where absent, so the app's definition wins on a clash, as the comment above
            // says.
            Map<String, String> libMacros = macros;
            macros = new LinkedHashMap<>();
            collectMacros(appRes);
            libMacros.forEach(macros::putIfAbsent);
            normalizeTree("00-app", appRes, appOut);
        }
        // Written after both stages, so the compat attributes from libraries (restored or fresh)
        // and from the app all land in one values/attrs.xml.
        Path compatDir = android.resolve("res/zz-compat");
        writeCompat(compatDir);
        timing.append(String.format("rewrite %.1f s, ", (System.nanoTime() - t0) / 1e9));
        // aapt
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // -f overwrites outputs, -m creates package directories under -J, and --auto-add-overlay
        // lets later -S folders add resources the earlier ones lack; the app folder goes first and
        // compat last.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", frameworkApk.toString(), "-S", appOut.toString()));
        for (Path d : libDirs) cmd.addAll(List.of("-S", d.toString()));
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        // --output-text-symbols writes R.txt into target/android, where writeLibraryRs and the
        // up-to-date check look for it.
        cmd.addAll(List.of("-S", compatDir.toString(), "-J", rDir.toString(), "--output-text-symbols", android.toString(),
                "-F", android.resolve("resources.ap_").toString()));
        // stderr is merged into stdout and read to the end before waitFor, so aapt cannot block on
        // a full pipe.
        Process proc = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(proc.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // On failure the rewrite log is still written for diagnosis, while the stamp is not, so
        // the next build retries.
        if (proc.waitFor() != 0) {
            System.err.println(out);
            System.err.println("AndroidRes: aapt FAILED (exit " + proc.exitValue() + "); command:\n  " + String.join(" ", cmd));
            System.err.println("AndroidRes: the paths above are the rewritten copies in " + android.resolve("res")
                    + " (00-app = src/main/res); what was rewritten: " + android.resolve("normalize.log"));
            writeLog(libLogLines);
            System.exit(1);
        }
        if (!out.isBlank()) System.out.println("AndroidRes: aapt said:\n" + out.strip());
        // Must run after aapt, since the navigation ids are the ids aapt gave the graphs in the
        // xml class.
        addNavigationClass(rDir.resolve("com/selrevel/R.java"));
        timing.append(String.format("aapt %.1f s, ", (System.nanoTime() - t0) / 1e9));
        int rClasses = writeLibraryRs(aars, rDir);
        writeLog(libLogLines);
        Files.writeString(stamp, appKey);
        // The count adds two for the app folder and the compat folder on top of the library
        // folders.
        System.out.printf("AndroidRes: linked %d resource dirs, %d library R classes, %d rewrites (normalize.log); done at %s%.1f s%n",
                libDirs.size() + 2, rClasses, libLogLines.size() + log.size(), timing, (System.nanoTime() - t0) / 1e9);
    }

    /** R.navigation: one field per graph, with the id aapt gave it as an xml resource. */
    static void addNavigationClass(Path rJava) throws IOException {
        // Nothing is added when no navigation folder was seen or aapt produced no R.java.
        if (navGraphs.isEmpty() || !Files.exists(rJava)) return;
        String r = Files.readString(rJava);
        StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
        for (String g : navGraphs) {
            // The search starts at the xml class, so a same-named field in an earlier nested class
            // such as id is not picked up; graph names come from file names, so they need no
            // quoting in the pattern.
            Matcher m = Pattern.compile("public static final int " + g + "=(0x[0-9a-f]+);").matcher(r.substring(r.indexOf("class xml")));
            if (m.find()) nav.append("        public static final int ").append(g).append("=").append(m.group(1)).append(";\n");
        }
        // The last closing brace ends the outer R class, so inserting before it makes navigation a
        // nested class; the appended "    }" closes that nested class.
        int end = r.lastIndexOf('}');
        Files.writeString(rJava, r.substring(0, end) + nav + "    }\n" + r.substring(end));
    }

    // ---------------------------------------------------------------- AARs

    static Path explodedDir(Path aar) {
        // e.g. target/aar-files/androidx.core.core.aar is exploded into
        // target/aar/androidx.core.core.
        return target.resolve("aar").resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
    }

    /** material first, then appcompat, then the other libraries by name (the first -S wins in aapt). */
    static String libRank(Path dir) {
        String n = dir.getFileName().toString();
        // The rank digit is prefixed to the name, e.g. "1androidx.appcompat.appcompat" sorts
        // before "2androidx.core.core".
        return (n.equals("com.google.android.material.material") ? "0" : n.equals("androidx.appcompat.appcompat") ? "1" : "2") + n;
    }

    /** Explodes the AARs; the files they put into target/(test-)classes are listed in target/aar/.extracted. */
    static void explodeAll(List<Path> aars, List<Path> testAars) throws IOException {
        Path listFile = target.resolve("aar/.extracted");
        if (Files.exists(listFile)) // a removed or changed AAR leaves nothing behind
            for (String f : Files.readAllLines(listFile)) Files.deleteIfExists(target.resolve(f));
        // This also deletes target/aar/.stamp, so the library stage reads as unfinished until main
        // writes a new stamp.
        deleteTree(target.resolve("aar"));
        List<String> extracted = new ArrayList<>();
        for (Path aar : Stream.concat(aars.stream(), testAars.stream()).toList()) {
            // A test AAR is recognised by membership in testAars and unpacks into test-classes;
            // all others unpack into classes.
            Path dir = explodedDir(aar), classes = target.resolve(testAars.contains(aar) ? "test-classes" : "classes");
            // The whole AAR is kept, since later steps read its res, R.txt and
            // AndroidManifest.xml.
            unzip(aar, dir, n -> true);
            List<Path> jars = new ArrayList<>(List.of(dir.resolve("classes.jar")));
            jars.addAll(list(dir.resolve("libs"), ".jar"));
            for (Path jar : jars)
                if (Files.isRegularFile(jar))
                    for (Path f : unzip(jar, classes, n -> !n.startsWith("META-INF/") || n.endsWith(".kotlin_module")
                            || n.startsWith("META-INF/services/"))) extracted.add(target.relativize(f).toString());
        }
        // Paths are stored relative to target, so the next run can delete or check them from any
        // base path.
        Files.write(listFile, extracted);
    }

    /** Extracts the entries accepted by keep; returns the files written. */
    static List<Path> unzip(Path zip, Path dest, java.util.function.Predicate<String> keep) throws IOException {
        List<Path> written = new ArrayList<>();
        try (ZipFile z = new ZipFile(zip.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                // Normalizing and checking the prefix rejects an entry whose name would climb out
                // of dest through "..", failing the build with an IOException.
                Path out = dest.resolve(e.getName()).normalize();
                if (!out.startsWith(dest)) throw new IOException("bad zip entry " + e.getName() + " in " + zip);
                // Parent folders are created per file because directory entries are skipped and
                // may not be in the archive at all.
                Files.createDirectories(out.getParent());
                try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                written.add(out);
            }
        }
        return written;
    }

    /** Are the AAR classes still in target/classes (a partial clean may have removed them)? */
    static boolean extractedPresent() throws IOException {
        Path f = target.resolve("aar/.extracted");
        // An empty list counts as present, since allMatch over no entries is true.
        return Files.exists(f) && Files.readAllLines(f).stream().allMatch(s -> Files.exists(target.resolve(s)));
    }

    // ---------------------------------------------------------------- framework symbols

    static void loadFramework() throws Exception {
        Path cache = android.resolve("framework-symbols.txt");
        // The dump is rerun only when the cache is missing or older than the framework APK.
        if (!Files.exists(cache) || Files.getLastModifiedTime(cache).compareTo(Files.getLastModifiedTime(frameworkApk)) < 0) {
            Process p = new ProcessBuilder("aapt", "dump", "resources", frameworkApk.toString()).redirectErrorStream(true).start();
            // Each matching dump line yields the resource id, "type/name" and the spec flags; a
            // cache line is "type/name id flags".
            Matcher m = Pattern.compile("spec resource (0x[0-9a-f]+) android:([a-z-]+/[A-Za-z0-9_.]+): flags=(0x[0-9a-f]+)")
                    .matcher(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            List<String> lines = new ArrayList<>();
            while (m.find()) lines.add(m.group(2) + " " + m.group(1) + " " + m.group(3));
            // An empty result counts as failure too, so a dump in an unexpected format cannot
            // silently leave every framework symbol unknown.
            if (p.waitFor() != 0 || lines.isEmpty()) fail("aapt dump resources " + frameworkApk + " failed");
            Files.write(cache, lines);
        }
        for (String l : Files.readAllLines(cache)) {
            String[] f = l.split(" ");
            framework.put(f[0], new String[] {f[1], f[2]});
        }
    }

    /** Public in the framework (aapt refuses references to private framework resources). */
    static boolean inFramework(String type, String name) {
        // Looks up the name with dots turned into underscores first, then as written.
        String[] v = framework.get(type + "/" + name.replace('.', '_'));
        if (v == null) v = framework.get(type + "/" + name);
        // Bit 0x40000000 in the spec flags marks a public resource; a resource that exists but
        // lacks the bit is treated as missing. Long.decode accepts the 0x prefix.
        return v != null && (Long.decode(v[1]) & 0x40000000L) != 0;
    }

    /** A reference like @android:color/x or ?android:attr/x (or ?android:x) to something API 29 lacks. */
    static boolean unknownAndroidRef(String value) {
        Matcher m = ANDROID_REF.matcher(value);
        // A value that is not a framework reference (plain text, app references) is never
        // reported; e.g. "@android:color/x" is checked as color/x.
        return m.matches() && !inFramework(m.group(1) == null ? "attr" : m.group(1), m.group(2));
    }

    // ---------------------------------------------------------------- normalizing resources

    static void collectMacros(Path res) throws Exception {
        for (Path f : walk(res)) {
            // Only .xml files directly inside values* folders are read, and the text check avoids
            // parsing files without macros.
            if (!f.getParent().getFileName().toString().startsWith("values") || !f.toString().endsWith(".xml")) continue;
            if (!Files.readString(f).contains("<macro")) continue;
            // Only top-level children of resources count; walk is sorted, so the first file in
            // path order wins a duplicate name.
            for (Element e : children(parse(f).getDocumentElement()))
                if (e.getTagName().equals("macro")) macros.putIfAbsent(e.getAttribute("name"), e.getTextContent().trim());
        }
    }

    static String inlineMacros(String s) {
        // Repeats so macros whose text holds another macro are expanded: with a = "@macro/b" and b
        // = "@string/x", round one gives "@macro/b" and round two "@string/x"; ten rounds stop a
        // cycle.
        for (int depth = 0; s.contains("@macro/") && depth < 10; depth++) {
            Matcher m = MACRO_REF.matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String v = macros.get(m.group(1));
                // An unknown macro is left in the text as written and logged.
                if (v == null) { note("macro-unknown", m.group()); v = m.group(); }
                else note("macro-inlined", m.group() + " -> " + v);
                // quoteReplacement keeps $ and \ in macro text literal instead of being read as
                // group references.
                m.appendReplacement(sb, Matcher.quoteReplacement(v));
            }
            s = m.appendTail(sb).toString();
            // Stops early when the remaining references can no longer change, i.e. no known macro
            // name occurs in the text.
            if (s.contains("@macro/") && macros.keySet().stream().noneMatch(s::contains)) break;
        }
        return s;
    }

    static void normalizeTree(String tag, Path src, Path dst) throws Exception {
        // Each folder and file is visited in sorted order, so output and log are stable.
        for (Path folder : list(src, "")) {
            if (!Files.isDirectory(folder)) continue;
            String fname = folder.getFileName().toString();
            Matcher v = VERSION_QUALIFIER.matcher(fname);
            // A whole folder for API 30 or higher is dropped, e.g. values-v31 or layout-v30.
            if (v.find() && Integer.parseInt(v.group(1)) >= 30) {
                where = tag + "/" + fname;
                note("folder-dropped", "API " + v.group(1) + " > 29");
                continue;
            }
            for (Path f : list(folder, "")) {
                String name = f.getFileName().toString();
                // Hidden files and anything that is not a regular file, such as nested folders,
                // are skipped.
                if (name.startsWith(".") || !Files.isRegularFile(f)) continue;
                where = tag + "/" + fname + "/" + name;
                // aapt 1 knows no navigation type: graphs are linked as xml and R.navigation is added after aapt
                Path out = dst.resolve(fname.replaceFirst("^navigation", "xml")).resolve(name);
                if (fname.startsWith("navigation")) { navGraphs.add(name.replaceFirst("\\.xml$", "")); note("navigation-as-xml", name); }
                Files.createDirectories(out.getParent());
                // Non-XML files and raw files are copied byte for byte; values files and other XML
                // go through their own rewriters, the latter still given the original folder name.
                if (!name.endsWith(".xml") || fname.startsWith("raw")) Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                else if (fname.startsWith("values")) normalizeValues(f, out);
                else normalizeXml(f, out, fname);
            }
        }
    }

    static void normalizeValues(Path f, Path out) throws Exception {
        Document d = parse(f);
        // The log size acts as a change flag: any note during this file means the DOM was changed,
        // and only then is it serialised.
        int before = log.size();
        // children returns a snapshot list, so elements can be removed while looping.
        for (Element e : children(d.getDocumentElement())) {
            String tag = e.getTagName(), name = e.getAttribute("name");
            // Macro definitions are removed from the output; their text was already collected by
            // collectMacros.
            if (tag.equals("macro")) { remove(e); note("macro-removed", name); continue; }
            if (tag.equals("id")) {
                // renameNode may return a new node, so e is reassigned; tag still holds the
                // original tag name for the checks below. <id name="x"/> becomes <item name="x"
                // type="id"/>.
                e = (Element) d.renameNode(e, null, "item");
                e.setAttribute("type", "id");
                note("id-tag", name);
            }
            // e.g. <dimen name="w">50%</dimen> becomes <item name="w" type="dimen"
            // format="fraction">50%</item>.
            if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
                e = (Element) d.renameNode(e, null, "item");
                e.setAttribute("type", "dimen");
                e.setAttribute("format", "fraction");
                note("dimen-fraction", name + " = " + e.getTextContent().trim());
            }
            fixMacrosDeep(e);
            if (tag.equals("declare-styleable")) fixStyleable(e);
            if (tag.equals("style")) {
                // A style whose parent is a framework style missing from API 29 is dropped whole;
                // the detached element still answers getAttribute for the log line.
                if (unknownAndroidRef(e.getAttribute("parent"))) {
                    remove(e); note("style-dropped", name + ": parent " + e.getAttribute("parent")); continue;
                }
                for (Element item : children(e)) {
                    String iname = item.getAttribute("name"), value = item.getTextContent();
                    // Items naming a framework attribute that is not public in API 29 are dropped
                    // first; otherwise items whose value is such a reference.
                    if (iname.startsWith("android:") && !inFramework("attr", iname.substring(8))) {
                        remove(item); note("style-item-dropped", name + ": " + iname + " (not in API 29)");
                    } else if (unknownAndroidRef(value)) {
                        remove(item); note("style-item-dropped", name + ": " + iname + " = " + value.trim() + " (not in API 29)");
                    }
                }
            } else if (!tag.startsWith("string") && !tag.equals("plurals")) {
                // A leaf value whose entire text is an unknown framework reference is dropped,
                // e.g. a color set to a missing @android:color.
                boolean leaf = children(e).isEmpty();
                if (leaf && unknownAndroidRef(e.getTextContent())) {
                    remove(e); note("value-dropped", tag + " " + name + " = " + e.getTextContent().trim() + " (not in API 29)");
                    continue;
                }
                for (Element item : children(e))
                    if (item.getTagName().equals("item") && unknownAndroidRef(item.getTextContent())) {
                        remove(item); note("value-item-dropped", tag + " " + name + ": " + item.getTextContent().trim());
                    }
            }
        }
        // Unchanged files are copied as they are, keeping their original formatting.
        if (log.size() > before) write(d, out); else Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
    }

    static void fixMacrosDeep(Node n) {
        // Walks text nodes and attributes of the whole subtree, so macros nested at any depth are
        // inlined.
        if (n instanceof Text t && t.getData().contains("@macro/")) t.setData(inlineMacros(t.getData()));
        if (n instanceof Element e) {
            NamedNodeMap as = e.getAttributes();
            for (int i = 0; i < as.getLength(); i++) {
                Attr a = (Attr) as.item(i);
                if (a.getValue().contains("@macro/")) a.setValue(inlineMacros(a.getValue()));
            }
        }
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) fixMacrosDeep(c);
    }

    static void fixStyleable(Element s) {
        String sname = s.getAttribute("name");
        Map<String, String> localFormats = new HashMap<>();
        // Formats of other attrs in the same styleable are keyed by name as written and looked up
        // with the android: prefix stripped, so a local attr can lend its format to the renamed
        // one.
        for (Element a : children(s)) if (a.hasAttribute("format")) localFormats.put(a.getAttribute("name"), a.getAttribute("format"));
        Set<String> seen = new HashSet<>();
        for (Element a : children(s)) {
            String n = a.getAttribute("name");
            if (!a.getTagName().equals("attr")) continue;
            // The first attr of a name is kept and later ones are removed.
            if (!seen.add(n)) { remove(a); note("styleable-duplicate-attr", sname + ": " + n); continue; }
            if (!n.startsWith("android:")) continue;
            String x = n.substring(8);
            boolean known = inFramework("attr", x);
            // An android attr missing from API 29 is renamed to a local android_x attr, and its
            // format, if any can be found, goes to the compat file.
            if (!known) {
                String fmt = a.hasAttribute("format") ? a.getAttribute("format") : localFormats.getOrDefault(x, "");
                a.setAttribute("name", "android_" + x);
                addCompat("android_" + x, fmt);
                note("styleable-android-attr-local", sname + ": " + n + " -> android_" + x + " (not in API 29)");
            }
            // Any android attr, known or renamed, loses its format and enum/flag children, leaving
            // a plain reference; known ones are logged here because renamed ones were logged
            // above.
            if (a.hasAttribute("format") || !children(a).isEmpty()) {
                a.removeAttribute("format");
                for (Element c : children(a)) remove(c);
                if (known) note("styleable-android-attr-format", sname + ": " + n);
            }
        }
    }

    static void addCompat(String name, String fmt) {
        // A real format always replaces what is stored, while an empty one is only stored for a
        // new name: ("", then "dimension") and ("dimension", then "") both end as dimension.
        if (!fmt.isEmpty() || !compat.containsKey(name)) compat.put(name, fmt);
    }

    static void writeCompat(Path dir) throws IOException {
        deleteTree(dir);
        Files.createDirectories(dir.resolve("values"));
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<!-- generated by AndroidRes.java: local stand-ins for android: attributes that API 29 lacks -->\n<resources>\n");
        compat.forEach((n, f) -> sb.append("    <attr name=\"").append(n).append("\" format=\"")
                .append(f.isEmpty() ? "reference|color|boolean|integer|float|dimension|fraction|string" : f).append("\"/>\n"));
        Files.writeString(dir.resolve("values/attrs.xml"), sb.append("</resources>\n"));
    }

    /**
     * Graph names without .xml, shared by normalizeTree, the persisted library facts and
     * addNavigationClass.
     */
    static final Set<String> navGraphs = new TreeSet<>();

    static void normalizeXml(Path f, Path out, String folder) throws Exception {
        String text = Files.readString(f);
        // The replaced text is written to out and read back from there, so the checks and the
        // parse below see the rewritten form.
        if (text.contains("@navigation/")) { // a graph is linked as xml
            Files.writeString(out, text.replace("@navigation/", "@xml/"));
            f = out;
            text = Files.readString(f);
        }
        // Qualifiers are stripped, e.g. "layout-land" counts as layout.
        boolean idFolder = ID_FOLDERS.contains(folder.replaceFirst("-.*", ""));
        // A cheap text scan decides whether parsing is needed at all; files without inline
        // resources, macros, plain ids or unknown framework names are copied unchanged.
        boolean need = text.contains(AAPT_NS) || text.contains("@macro/") || (idFolder && text.contains("@id/"));
        for (Matcher m = ANDROID_ATTR_USE.matcher(text); !need && m.find(); ) need = !inFramework("attr", m.group(1));
        for (Matcher m = ANDROID_REF_USE.matcher(text); !need && m.find(); ) need = unknownAndroidRef(m.group());
        if (!need) { Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING); return; }
        Document d = parse(f);
        String name = f.getFileName().toString().replaceFirst("\\.xml$", "");
        // out's grandparent is the output res root, where extracted inline resources get their own
        // folders; the counter is shared by nested extractions so names stay unique per source
        // file.
        fixXml(d, out.getParent().getParent(), folder, name, new int[1], idFolder);
        write(d, out);
    }

    /** Extracts inline <aapt:attr> resources into their own files, then fixes attributes of the remaining document. */
    static void fixXml(Document d, Path resOut, String folder, String baseName, int[] counter, boolean idFolder) throws Exception {
        Element root = d.getDocumentElement();
        // The NodeList is live, so after each removal item(0) is the next remaining inline attr
        // and the loop ends when none are left.
        NodeList inl = d.getElementsByTagNameNS(AAPT_NS, "attr");
        while (inl.getLength() > 0) {
            Element ia = (Element) inl.item(0); // document order: the outermost first, nested ones move with it
            // Only the first element child of an inline attr becomes the new resource; an empty
            // one is just removed.
            Element child = children(ia).isEmpty() ? null : children(ia).get(0);
            String attr = ia.getAttribute("name");
            Element parent = (Element) ia.getParentNode();
            remove(ia);
            if (child == null) continue;
            String tag = child.getLocalName() == null ? child.getTagName() : child.getLocalName();
            // The type follows the root tag: set or objectAnimator give animator, any
            // *Interpolator gives interpolator, gradient gives color, anything else keeps the
            // source folder's type.
            String type = tag.matches("set|objectAnimator|animator|propertyValuesHolder") ? "animator"
                    : tag.endsWith("Interpolator") ? "interpolator" : tag.equals("gradient") ? "color" : folder.replaceFirst("-.*", "");
            // Qualifiers carry over, e.g. folder "drawable-v24" with an objectAnimator gives
            // "animator-v24", and the file is named like "ic_x__0".
            String newFolder = type + folder.replaceFirst("^[^-]*", ""), newName = baseName + "__" + counter[0]++;
            Document nd = newDocument();
            Element nroot = (Element) nd.importNode(child, true);
            nd.appendChild(nroot);
            // Namespace declarations of the original root are copied to the new root so its
            // prefixes still resolve, except the aapt one and any the new root already declares.
            NamedNodeMap ras = root.getAttributes();
            for (int i = 0; i < ras.getLength(); i++) {
                Attr a = (Attr) ras.item(i);
                if (XMLNS_NS.equals(a.getNamespaceURI()) && !nroot.hasAttribute(a.getName()) && !AAPT_NS.equals(a.getValue()))
                    nroot.setAttributeNS(XMLNS_NS, a.getName(), a.getValue());
            }
            String prefix = attr.contains(":") ? attr.substring(0, attr.indexOf(':')) : null;
            // The parent gets the inline attr's name set to a reference to the new file, e.g.
            // android:drawable="@drawable/ic_x__0", with the prefix resolved on the parent.
            parent.setAttributeNS(prefix == null ? null : parent.lookupNamespaceURI(prefix), attr, "@" + type + "/" + newName);
            note("aapt-attr-extracted", attr + " -> @" + type + "/" + newName);
            String saved = where;
            where = where.replaceFirst("[^/]+/[^/]+$", newFolder + "/" + newName + ".xml");
            // The extracted document may hold nested inline resources of its own, so it is
            // processed fully before it is written.
            fixXml(nd, resOut, newFolder, baseName, counter, idFolder);
            Files.createDirectories(resOut.resolve(newFolder));
            write(nd, resOut.resolve(newFolder).resolve(newName + ".xml"));
            where = saved;
        }
        // The aapt namespace declaration is dropped once no inline attrs remain.
        if (AAPT_NS.equals(root.getAttribute("xmlns:aapt"))) root.removeAttributeNS(XMLNS_NS, "aapt");
        fixAttributes(root, root, idFolder);
    }

    static void fixAttributes(Element e, Element root, boolean idFolder) {
        NamedNodeMap as = e.getAttributes();
        List<Attr> attrs = new ArrayList<>();
        // Attributes are copied into a list first, because the loop removes and adds attributes on
        // e.
        for (int i = 0; i < as.getLength(); i++) attrs.add((Attr) as.item(i));
        for (Attr a : attrs) {
            if (XMLNS_NS.equals(a.getNamespaceURI())) continue;
            String v = a.getValue();
            if (v.contains("@macro/")) a.setValue(v = inlineMacros(v));
            // Only in ID_FOLDERS, a plain "@id/x" becomes "@+id/x", so an id used before it is
            // declared is created; package-qualified values with a colon are left as they are.
            if (idFolder && v.startsWith("@id/") && !v.contains(":")) { a.setValue(v = "@+id/" + v.substring(4)); note("id-forward", a.getName() + "=\"" + v + "\""); }
            // An attribute whose value is a missing framework reference is removed whole.
            if (unknownAndroidRef(v)) {
                e.removeAttributeNode(a); note("xml-attr-dropped", a.getName() + "=\"" + v + "\" (not in API 29)"); continue;
            }
            // An android attribute missing from API 29 is moved to the res-auto namespace as
            // android_x, backed by a compat attr with unknown format.
            if (ANDROID_NS.equals(a.getNamespaceURI()) && !inFramework("attr", a.getLocalName())) {
                String local = "android_" + a.getLocalName(), prefix = root.lookupPrefix(AUTO_NS);
                // If the root has no res-auto prefix, the first free name of app, app2, app3 and
                // so on is declared on the root.
                if (prefix == null) {
                    prefix = "app";
                    for (int i = 2; root.lookupNamespaceURI(prefix) != null; i++) prefix = "app" + i;
                    root.setAttributeNS(XMLNS_NS, "xmlns:" + prefix, AUTO_NS);
                }
                e.removeAttributeNode(a);
                e.setAttributeNS(AUTO_NS, prefix + ":" + local, v);
                addCompat(local, "");
                note("xml-android-attr-local", a.getName() + " -> " + prefix + ":" + local + " (not in API 29)");
            }
        }
        for (Element c : children(e)) fixAttributes(c, root, idFolder);
    }

    // ---------------------------------------------------------------- library R classes

    record Sym(String type, String name, String value, List<String> kids) {}

    /** R.txt: "int type name 0x..." and "int[] styleable name { ... }", children following their array. */
    static Map<String, Sym> readRTxt(Path f) throws IOException {
        Map<String, Sym> syms = new LinkedHashMap<>();
        Sym array = null;
        for (String l : Files.readAllLines(f)) {
            // Splitting into at most four fields keeps a brace list such as "{ 0x7f01, 0x7f02 }"
            // in one field.
            String[] p = l.trim().split("\\s+", 4);
            if (p.length < 4) continue;
            Sym s = new Sym(p[1], p[2], p[3], p[0].equals("int[]") ? new ArrayList<>() : null);
            if (s.kids() != null) array = s;
            else if (p[1].equals("styleable") && array != null && p[2].startsWith(array.name() + "_")) array.kids().add(p[2]);
            // Keys are "type/name"; a later line with the same key replaces the earlier one.
            syms.put(p[1] + "/" + p[2], s);
        }
        return syms;
    }

    static int writeLibraryRs(List<Path> aars, Path rDir) throws Exception {
        Map<String, Sym> app = readRTxt(android.resolve("R.txt"));
        String appPkg = parse(base.resolve("src/main/AndroidManifest.xml")).getDocumentElement().getAttribute("package");
        Map<String, Map<String, Sym>> byPkg = new TreeMap<>();
        for (Path aar : aars) {
            Path dir = explodedDir(aar), rtxt = dir.resolve("R.txt");
            // AARs with a missing or empty R.txt get no R class.
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            String pkg = parse(dir.resolve("AndroidManifest.xml")).getDocumentElement().getAttribute("package");
            // A library in the app's own package is skipped because aapt already wrote that R;
            // libraries sharing a package are merged into one table.
            if (!pkg.equals(appPkg)) byPkg.computeIfAbsent(pkg, k -> new LinkedHashMap<>()).putAll(readRTxt(rtxt));
        }
        // Each in-tree package gets the whole app table, added after the library symbols.
        for (String pkg : IN_TREE_R) byPkg.computeIfAbsent(pkg, k -> new LinkedHashMap<>()).putAll(app);
        for (var entry : byPkg.entrySet()) {
            where = "R " + entry.getKey();
            // Nested classes are sorted by type name.
            Map<String, StringBuilder> classes = new TreeMap<>();
            for (Sym s : entry.getValue().values()) {
                StringBuilder sb = classes.computeIfAbsent(s.type(), k -> new StringBuilder());
                if (s.kids() != null && app.containsKey("styleable/" + s.name())) {
                    // as in an app build: a library's styleable takes the app's sorted array and indices
                    sb.append("    public static final int[] ").append(s.name()).append(" = ").append(app.get("styleable/" + s.name()).value()).append(";\n");
                } else if (s.kids() != null) {
                    // Without a matching app array, the library's array is rebuilt: its length is
                    // the element count of the library's own brace list, and "{ }" gives length 0.
                    String[] vals = new String[s.value().replaceAll("[{}\\s]", "").isEmpty() ? 0 : s.value().split(",").length];
                    Sym appArr = app.get("styleable/" + s.name());
                    for (String kid : s.kids()) {
                        // The kid's index comes from this package's table and the value from
                        // styleableValue; an index past the end grows the array.
                        int idx = Integer.parseInt(entry.getValue().get("styleable/" + kid).value());
                        if (idx >= vals.length) vals = Arrays.copyOf(vals, idx + 1);
                        vals[idx] = styleableValue(app, appArr, s.name(), kid);
                    }
                    // Positions no kid filled become 0.
                    for (int i = 0; i < vals.length; i++) if (vals[i] == null) vals[i] = "0";
                    sb.append("    public static final int[] ").append(s.name()).append(" = { ").append(String.join(", ", vals)).append(" };\n");
                } else if (s.type().equals("styleable")) {
                    Sym a = app.get("styleable/" + s.name());
                    sb.append("    public static final int ").append(s.name()).append(" = ").append(a == null ? s.value() : a.value()).append(";\n");
                } else {
                    // Navigation symbols are looked up as xml, since graphs were linked as xml; a
                    // symbol the app lacks becomes 0 and is logged.
                    Sym a = app.get((s.type().equals("navigation") ? "xml" : s.type()) + "/" + s.name());
                    if (a == null) note("r-missing", s.type() + "/" + s.name() + " -> 0");
                    sb.append("    public static final int ").append(s.name()).append(" = ").append(a == null ? "0" : a.value()).append(";\n");
                }
            }
            StringBuilder java = new StringBuilder("/* generated by src/build/AndroidRes.java: this library's R.txt symbols, the app's values */\n")
                    .append("package ").append(entry.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
            classes.forEach((type, body) -> java.append("  public static final class ").append(type)
                    .append(" {\n    private ").append(type).append("() {}\n").append(body).append("  }\n"));
            // e.g. package androidx.core goes to androidx/core/R.java under the generated sources.
            Path out = rDir.resolve(entry.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, java.append("}\n"));
        }
        // The count includes every in-tree package as well as the library packages.
        return byPkg.size();
    }

    static String styleableValue(Map<String, Sym> app, Sym appArr, String styleable, String kid) {
        Sym appKid = app.get("styleable/" + kid);
        // The app's own array is preferred: with app Foo = { 0x7f01, 0x0101 } and Foo_bar = 1,
        // Foo_bar resolves to 0x0101.
        if (appArr != null && appKid != null && appArr.kids().contains(kid)) {
            String[] vals = appArr.value().replaceAll("[{}\\s]", "").split(",");
            int i = Integer.parseInt(appKid.value());
            if (i < vals.length) return vals[i];
        }
        // Otherwise the attribute name is the kid minus "Foo_", e.g. "Foo_android_textColor" gives
        // "android_textColor", looked up among the app's attrs.
        String attr = kid.substring(styleable.length() + 1);
        Sym a = app.get("attr/" + attr);
        if (a != null) return a.value();
        // An android_x name falls back to the id of framework attribute x.
        if (attr.startsWith("android_") && framework.containsKey("attr/" + attr.substring(8)))
            return framework.get("attr/" + attr.substring(8))[0];
        note("r-missing", "styleable " + kid + " -> 0");
        return "0";
    }

    // ---------------------------------------------------------------- helpers

    static void note(String what, String detail) { log.add(what + "\t" + where + "\t" + detail); }

    static void writeLog(List<String> libLines) throws IOException {
        List<String> all = new ArrayList<>(log);
        all.addAll(libLines);
        // Counts are grouped by the kind before the first tab and sorted by kind.
        Map<String, Long> counts = all.stream().collect(Collectors.groupingBy(l -> l.split("\t")[0], TreeMap::new, Collectors.counting()));
        List<String> out = new ArrayList<>(List.of("# AndroidRes rewrites (kind, where, what); counts: " + counts));
        // App lines come first, then the library lines.
        out.addAll(all);
        Files.write(android.resolve("normalize.log"), out);
        System.out.println("AndroidRes: rewrites " + counts);
    }

    /**
     * Namespace awareness is needed for getElementsByTagNameNS, getLocalName and getNamespaceURI
     * used by the XML rewriters.
     */
    static final DocumentBuilderFactory DBF = DocumentBuilderFactory.newInstance();
    static { DBF.setNamespaceAware(true); }

    static Document parse(Path f) throws Exception {
        // Parse errors are rethrown with the file path in the message.
        try { return DBF.newDocumentBuilder().parse(f.toFile()); }
        catch (org.xml.sax.SAXException e) { throw new IOException(f + ": " + e.getMessage(), e); }
    }

    static Document newDocument() throws Exception { return DBF.newDocumentBuilder().newDocument(); }

    static void write(Document d, Path out) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        try (OutputStream os = Files.newOutputStream(out)) { t.transform(new DOMSource(d), new StreamResult(os)); }
    }

    /**
     * Only element children are returned, as a new list, so callers can remove nodes while
     * looping.
     */
    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element c) l.add(c);
        return l;
    }

    static void remove(Node n) { n.getParentNode().removeChild(n); }

    /**
     * An empty suffix matches every entry; a missing folder gives an empty list; results are
     * sorted.
     */
    static List<Path> list(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) { return s.filter(p -> p.toString().endsWith(suffix)).sorted().toList(); }
    }

    /**
     * Symbolic links are followed and only regular files returned, sorted, for stable fingerprints
     * and walk order.
     */
    static List<Path> walk(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir, FileVisitOption.FOLLOW_LINKS)) { return s.filter(Files::isRegularFile).sorted().toList(); }
    }

    static boolean hasFiles(Path dir) {
        // An IOException while walking counts as having no files.
        try { return Files.isDirectory(dir) && !walk(dir).isEmpty(); } catch (IOException e) { return false; }
    }

    static String describe(List<Path> files) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Path f : files)
            sb.append(f).append(' ').append(Files.exists(f) ? Files.size(f) + " " + Files.getLastModifiedTime(f).toMillis() : "-").append('\n');
        return sb.toString();
    }

    /**
     * null for a missing file, so comparing a key with it is false.
     */
    static String read(Path f) throws IOException { return Files.exists(f) ? Files.readString(f) : null; }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order visits children before their folder, so each folder is empty when it
            // is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }

    static void fail(String msg) {
        System.err.println("AndroidRes: " + msg);
        // Exits with status 1 so the calling build step fails.
        System.exit(1);
    }
}
