import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import org.apache.maven.execution.MavenSession;
import org.apache.maven.plugin.logging.Log;
import org.apache.maven.project.MavenProject;
import org.eclipse.aether.RepositorySystem;
import org.eclipse.aether.RepositorySystemSession;
import org.eclipse.aether.artifact.Artifact;
import org.eclipse.aether.artifact.DefaultArtifact;
import org.eclipse.aether.graph.Dependency;
import org.eclipse.aether.repository.RemoteRepository;
import org.eclipse.aether.resolution.*;
import org.eclipse.aether.util.version.GenericVersionScheme;
import org.eclipse.aether.version.VersionScheme;

/**
 * The Android part of the build, run inside Maven in the initialize phase (see pom.xml).
 * Maven puts no AAR on a class path, so this resolves the AndroidX closure itself (any packaging,
 * the highest version of each artifact, POM constraints applied), unpacks the classes into
 * target/classes and target/test-classes, runs Debian's aapt on the app's and the AARs' res/ for
 * the R classes and a resource APK, and tells Robolectric where the manifest and that APK are.
 */
public class AndroidPrep {
    private static RepositorySystem system;
    private static RepositorySystemSession repo;
    private static List<RemoteRepository> remotes;
    private static Log log;
    private static final VersionScheme VERSIONS = new GenericVersionScheme();
    private static final Map<String, ArtifactDescriptorResult> DESCRIPTORS = new HashMap<>();

    public static void run(Object sessionArg, Object projectArg, Object logArg) throws Exception {
        MavenSession session = (MavenSession) sessionArg;
        MavenProject project = (MavenProject) projectArg;
        log = (Log) logArg;
        system = session.getContainer().lookup(RepositorySystem.class);
        repo = session.getRepositorySession();
        remotes = project.getRemoteProjectRepositories();
        Properties props = project.getProperties();
        File base = project.getBasedir();
        File target = new File(base, "target");
        File work = new File(target, "android");
        File manifest = new File(base, "src/main/AndroidManifest.xml");
        File appRes = new File(base, "src/main/res");
        List<String> mainRoots = words(props.getProperty("android.deps"));
        List<String> testRoots = words(props.getProperty("android.testDeps"));
        List<String> excludes = words(props.getProperty("android.excludes"));
        String frameworkRes = props.getProperty("android.frameworkRes");

        String stamp = digest(String.join(" ", mainRoots) + "|" + String.join(" ", testRoots) + "|"
                + String.join(" ", excludes), new File(base, "build/AndroidPrep.java"), manifest, appRes);
        File stampFile = new File(work, "stamp");
        File classes = new File(target, "classes");
        File testClasses = new File(target, "test-classes");
        boolean fresh = stampFile.exists() && read(stampFile).equals(stamp)
                && new File(classes, "META-INF/android-prep.files").exists()
                && new File(testClasses, "META-INF/android-prep.files").exists();
        if (fresh) {
            log.info("AndroidPrep: up to date");
        } else {
            long start = System.currentTimeMillis();
            Map<String, String> main = closure(mainRoots, new LinkedHashMap<>(), excludes);
            Map<String, String> all = closure(testRoots, new LinkedHashMap<>(main), excludes);
            Map<String, String> test = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : all.entrySet()) {
                if (!main.containsKey(e.getKey())) test.put(e.getKey(), e.getValue());
                else if (!main.get(e.getKey()).equals(e.getValue()))
                    log.warn("AndroidPrep: tests want " + e.getKey() + ":" + e.getValue() + ", main has " + main.get(e.getKey()));
            }
            work.mkdirs();
            StringBuilder list = new StringBuilder();
            for (String ga : main.keySet()) list.append(ga).append(':').append(main.get(ga)).append('\n');
            list.append("# test\n");
            for (String ga : test.keySet()) list.append(ga).append(':').append(test.get(ga)).append('\n');
            write(new File(work, "closure.txt"), list.toString());

            List<File> mainFiles = fetch(main);
            List<File> testFiles = fetch(test);
            unpack(mainFiles, classes);
            unpack(testFiles, testClasses);
            resources(mainFiles, manifest, appRes, work, frameworkRes);
            write(stampFile, stamp);
            log.info("AndroidPrep: " + main.size() + " main and " + test.size() + " test artifacts in "
                    + (System.currentTimeMillis() - start) + " ms");
        }
        testClasses.mkdirs();
        File config = new File(testClasses, "com/android/tools/test_config.properties");
        config.getParentFile().mkdirs();
        write(config, "android_merged_manifest=" + manifest.getAbsolutePath().replace("\\", "/") + "\n"
                + "android_resource_apk=" + new File(work, "resources.ap_").getAbsolutePath().replace("\\", "/") + "\n");
    }

    // ---- closure ----------------------------------------------------------------------------

    /** Gradle's rule: every group:artifact once, at the highest version anything asks for. */
    private static Map<String, String> closure(List<String> roots, Map<String, String> chosen, List<String> excludes)
            throws Exception {
        Deque<String[]> work = new ArrayDeque<>();
        Map<String, String> constraints = new HashMap<>();
        for (String root : roots) {
            String[] p = root.split(":");
            work.add(new String[] {p[0] + ":" + p[1], p[2]});
        }
        Set<String> seeded = new HashSet<>(chosen.keySet());
        for (String ga : seeded) work.add(new String[] {ga, chosen.get(ga)});
        Set<String> done = new HashSet<>();
        while (!work.isEmpty()) {
            String[] next = work.poll();
            String ga = next[0];
            String version = next[1];
            if (excluded(ga, excludes)) continue;
            String have = chosen.get(ga);
            if (have != null && compare(have, version) > 0) version = have;
            String constraint = constraints.get(ga);
            if (constraint != null && compare(constraint, version) > 0 && descriptor(ga + ":" + constraint) != null) {
                version = constraint;
            }
            if (done.contains(ga + ":" + version)) continue;
            ArtifactDescriptorResult d = descriptor(ga + ":" + version);
            if (d == null) {
                if (have == null) throw new IllegalStateException("AndroidPrep: cannot read the POM of " + ga + ":" + version);
                continue;
            }
            chosen.put(ga, version);
            done.add(ga + ":" + version);
            for (Dependency m : d.getManagedDependencies()) {
                Artifact a = m.getArtifact();
                String mga = a.getGroupId() + ":" + a.getArtifactId();
                String mv = plain(a.getVersion());
                String old = constraints.get(mga);
                if (old == null || compare(mv, old) > 0) {
                    constraints.put(mga, mv);
                    if (chosen.containsKey(mga) && compare(mv, chosen.get(mga)) > 0) work.add(new String[] {mga, mv});
                }
            }
            for (Dependency dep : d.getDependencies()) {
                String scope = dep.getScope();
                if (dep.isOptional() || !(scope.isEmpty() || scope.equals("compile") || scope.equals("runtime"))) continue;
                Artifact a = dep.getArtifact();
                work.add(new String[] {a.getGroupId() + ":" + a.getArtifactId(), plain(a.getVersion())});
            }
        }
        return chosen;
    }

    private static boolean excluded(String ga, List<String> excludes) {
        for (String x : excludes) {
            if (x.equals(ga) || (x.endsWith(":*") && ga.startsWith(x.substring(0, x.length() - 1)))) return true;
        }
        return false;
    }

    /** "[1.2.3]" and "[1.2,2)" as their lower bound. */
    private static String plain(String version) {
        String v = version.replaceAll("[\\[\\]()]", "");
        int comma = v.indexOf(',');
        return comma >= 0 ? v.substring(0, comma) : v;
    }

    private static int compare(String a, String b) throws Exception {
        return VERSIONS.parseVersion(a).compareTo(VERSIONS.parseVersion(b));
    }

    private static ArtifactDescriptorResult descriptor(String gav) {
        if (DESCRIPTORS.containsKey(gav)) return DESCRIPTORS.get(gav);
        ArtifactDescriptorResult result = null;
        try {
            result = system.readArtifactDescriptor(repo,
                    new ArtifactDescriptorRequest(new DefaultArtifact(gav), remotes, null));
            if (!result.getExceptions().isEmpty()) result = null;
        } catch (ArtifactDescriptorException e) {
            log.debug("AndroidPrep: " + e.getMessage());
        }
        if (result == null) log.info("AndroidPrep: not served, skipped: " + gav);
        DESCRIPTORS.put(gav, result);
        return result;
    }

    // ---- files ------------------------------------------------------------------------------

    /** The AAR or jar of each artifact, as its POM's packaging says; a packaging of pom has none. */
    private static List<File> fetch(Map<String, String> gavs) throws Exception {
        List<ArtifactRequest> requests = new ArrayList<>();
        for (Map.Entry<String, String> e : gavs.entrySet()) {
            String[] ga = e.getKey().split(":");
            Artifact pom = resolve(new DefaultArtifact(ga[0], ga[1], "pom", e.getValue()));
            Matcher m = Pattern.compile("<packaging>\\s*([^<\\s]+)\\s*</packaging>").matcher(read(pom.getFile()));
            String packaging = m.find() ? m.group(1) : "jar";
            if (packaging.equals("pom")) continue;
            String ext = packaging.equals("aar") ? "aar" : "jar";
            requests.add(new ArtifactRequest(new DefaultArtifact(ga[0], ga[1], ext, e.getValue()), remotes, null));
        }
        List<File> files = new ArrayList<>();
        for (ArtifactResult r : system.resolveArtifacts(repo, requests)) files.add(r.getArtifact().getFile());
        return files;
    }

    private static Artifact resolve(Artifact a) throws Exception {
        return system.resolveArtifact(repo, new ArtifactRequest(a, remotes, null)).getArtifact();
    }

    /** Every class of the AARs and jars into dir; the first copy of an entry wins. */
    private static void unpack(List<File> files, File dir) throws IOException {
        File listing = new File(dir, "META-INF/android-prep.files");
        if (listing.exists()) {
            for (String old : read(listing).split("\n")) if (!old.isEmpty()) new File(dir, old).delete();
        }
        Set<String> written = new LinkedHashSet<>();
        Map<String, ByteArrayOutputStream> services = new TreeMap<>();
        for (File file : files) {
            String name = file.getName().replaceAll("\\.(aar|jar)$", "");
            try (ZipFile zip = new ZipFile(file)) {
                if (file.getName().endsWith(".aar")) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) {
                                copyClasses(in, dir, name, written, services);
                            }
                        }
                    }
                } else {
                    try (ZipInputStream in = new ZipInputStream(new FileInputStream(file))) {
                        copyClasses(in, dir, name, written, services);
                    }
                }
            }
        }
        for (Map.Entry<String, ByteArrayOutputStream> s : services.entrySet()) {
            File f = new File(dir, s.getKey());
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), s.getValue().toByteArray());
            written.add(s.getKey());
        }
        listing.getParentFile().mkdirs();
        write(listing, String.join("\n", written) + "\n");
    }

    private static void copyClasses(ZipInputStream in, File dir, String owner, Set<String> written,
            Map<String, ByteArrayOutputStream> services) throws IOException {
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.startsWith("META-INF/versions/")
                    || n.endsWith("module-info.class") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
            if (n.startsWith("META-INF/services/")) {
                ByteArrayOutputStream b = services.computeIfAbsent(n, k -> new ByteArrayOutputStream());
                in.transferTo(b);
                b.write('\n');
                continue;
            }
            if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module")) {
                n = "META-INF/" + owner + "__" + n.substring("META-INF/".length());
            }
            if (!written.add(n)) continue;
            File f = new File(dir, n);
            f.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(f)) {
                in.transferTo(out);
            }
        }
    }

    // ---- resources --------------------------------------------------------------------------

    private static void resources(List<File> files, File manifest, File appRes, File work, String frameworkRes)
            throws Exception {
        Set<String> frameworkAttrs = new HashSet<>();
        for (String line : exec(List.of("aapt", "dump", "resources", frameworkRes)).split("\n")) {
            Matcher m = Pattern.compile("android:attr/([A-Za-z0-9_]+):").matcher(line);
            if (m.find()) frameworkAttrs.add(m.group(1));
        }
        File aarDir = new File(work, "aar");
        deleteTree(aarDir);
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.getPath(), "-I", frameworkRes, "-J", new File(work, "r").getPath(),
                "-F", new File(work, "resources.ap_").getPath(), "-S", appRes.getPath()));
        Set<String> packages = new TreeSet<>();
        Set<String> definedAttrs = new HashSet<>();
        int index = 0;
        for (File file : files) {
            if (!file.getName().endsWith(".aar")) continue;
            File res = new File(aarDir, String.format("%03d-%s/res", index++, file.getName().replaceAll("\\.aar$", "")));
            boolean hasRes = false;
            String pkg = null;
            try (ZipFile zip = new ZipFile(file)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(
                                new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                        if (m.find()) pkg = m.group(1);
                    } else if (n.equals("R.txt") && e.getSize() != 0) {
                        hasRes = true;
                    } else if (n.startsWith("res/") && !e.isDirectory()) {
                        hasRes = true;
                        File out = new File(res, n.substring(4));
                        out.getParentFile().mkdirs();
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        if (n.endsWith(".xml")) {
                            data = forAapt1(new String(data, StandardCharsets.UTF_8), frameworkAttrs, definedAttrs)
                                    .getBytes(StandardCharsets.UTF_8);
                        }
                        Files.write(out.toPath(), data);
                    }
                }
            }
            if (res.isDirectory()) command.addAll(List.of("-S", res.getPath()));
            if (hasRes && pkg != null) packages.add(pkg);
        }
        packages.remove("com.ralvelix.pitlog");
        command.addAll(List.of("--extra-packages", String.join(":", packages)));
        deleteTree(new File(work, "r"));
        new File(work, "r").mkdirs();
        write(new File(work, "aapt-command.txt"), String.join(" ", command) + "\n");
        exec(command);
        // The app's R is committed (src/main/java/com/ralvelix/pitlog/R.java, its ids pinned in
        // res/values/public.xml): only one is compiled.
        Files.deleteIfExists(new File(work, "r/com/ralvelix/pitlog/R.java").toPath());
    }

    /** aapt v1 reads neither aapt2's shorthand nor attributes newer than the framework it links. */
    private static String forAapt1(String xml, Set<String> frameworkAttrs, Set<String> definedAttrs) {
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        StringBuffer out = new StringBuffer();
        Matcher m = Pattern.compile("<attr name=\"android:([A-Za-z0-9_]+)\"\\s*/>").matcher(xml);
        while (m.find()) {
            String name = m.group(1);
            String repl = m.group();
            if (!frameworkAttrs.contains(name)) {
                repl = definedAttrs.add(name)
                        ? "<attr name=\"android_" + name + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>"
                        : "<attr name=\"android_" + name + "\"/>";
            }
            m.appendReplacement(out, Matcher.quoteReplacement(repl));
        }
        m.appendTail(out);
        xml = out.toString();
        out = new StringBuffer();
        m = Pattern.compile("(\\s)android:([A-Za-z0-9_]+)=\"[^\"]*\"|\\s*<item name=\"android:([A-Za-z0-9_]+)\"[^>]*>[^<]*</item>").matcher(xml);
        while (m.find()) {
            String name = m.group(2) != null ? m.group(2) : m.group(3);
            m.appendReplacement(out, Matcher.quoteReplacement(frameworkAttrs.contains(name) ? m.group()
                    : (m.group(1) != null ? m.group(1) : "")));
        }
        m.appendTail(out);
        return out.toString();
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static String exec(List<String> command) throws Exception {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException("AndroidPrep: " + command.get(0) + " " + command.get(1) + " failed:\n" + out);
        return out;
    }

    private static List<String> words(String s) {
        List<String> out = new ArrayList<>();
        for (String w : (s == null ? "" : s).trim().split("\\s+")) if (!w.isEmpty()) out.add(w);
        return out;
    }

    private static String digest(String text, File... inputs) throws Exception {
        MessageDigest sha = MessageDigest.getInstance("SHA-1");
        sha.update(text.getBytes(StandardCharsets.UTF_8));
        for (File input : inputs) {
            if (!input.exists()) continue;
            try (java.util.stream.Stream<Path> paths = Files.walk(input.toPath())) {
                for (Path p : (Iterable<Path>) paths.sorted()::iterator) {
                    if (Files.isRegularFile(p)) {
                        sha.update(p.toString().getBytes(StandardCharsets.UTF_8));
                        sha.update(Files.readAllBytes(p));
                    }
                }
            }
        }
        return String.format("%040x", new java.math.BigInteger(1, sha.digest()));
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    private static void write(File f, String text) throws IOException {
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) deleteTree(c);
        f.delete();
    }
}
