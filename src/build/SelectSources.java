// Links the first-commit sources that the build compiles into one folder (the build's source root).
// A file of src/main/java is compiled when a line of build-include.txt matches it and no line of
// build-exclude.txt does: one Ant-style pattern a line, relative to src/main/java; `*` within a name,
// `**` across folders, a trailing `/` for a whole folder, `#` starts a comment.
// Usage: java src/build/SelectSources.java <basedir> <outDir>
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class SelectSources {
    static List<Pattern> patterns(Path file) throws IOException {
        List<Pattern> out = new ArrayList<>();
        if (!Files.exists(file)) return out;
        for (String raw : Files.readAllLines(file)) {
            String line = raw.split("#", 2)[0].strip();
            if (line.isEmpty()) continue;
            if (line.endsWith("/")) line += "**";
            StringBuilder rx = new StringBuilder();
            for (int i = 0; i < line.length(); ) {
                if (line.startsWith("**/", i)) { rx.append("(?:.*/)?"); i += 3; }
                else if (line.startsWith("**", i)) { rx.append(".*"); i += 2; }
                else if (line.charAt(i) == '*') { rx.append("[^/]*"); i++; }
                else if (line.charAt(i) == '?') { rx.append("[^/]"); i++; }
                else { rx.append(Pattern.quote(String.valueOf(line.charAt(i)))); i++; }
            }
            out.add(Pattern.compile(rx.toString()));
        }
        return out;
    }

    static boolean any(List<Pattern> ps, String path) {
        for (Pattern p : ps) if (p.matcher(path).matches()) return true;
        return false;
    }

    public static void main(String[] args) throws IOException {
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path src = base.resolve("src/main/java").toRealPath();
        Path out = Paths.get(args[1]).toAbsolutePath();
        List<Pattern> include = patterns(base.resolve("build-include.txt"));
        List<Pattern> exclude = patterns(base.resolve("build-exclude.txt"));
        Set<String> wanted = new TreeSet<>();
        try (Stream<Path> files = Files.walk(src)) {
            files.filter(Files::isRegularFile).forEach(p -> {
                String rel = src.relativize(p).toString().replace('\\', '/');
                if ((rel.endsWith(".java") || rel.endsWith(".kt")) && any(include, rel) && !any(exclude, rel)) wanted.add(rel);
            });
        }
        Set<String> present = new HashSet<>();
        if (Files.exists(out)) {
            try (Stream<Path> files = Files.walk(out)) {
                for (Path p : (Iterable<Path>) files::iterator) {
                    if (!Files.isSymbolicLink(p) && Files.isDirectory(p)) continue;
                    String rel = out.relativize(p).toString().replace('\\', '/');
                    if (wanted.contains(rel) && Files.isSymbolicLink(p) && Files.readSymbolicLink(p).equals(src.resolve(rel))) present.add(rel);
                    else Files.delete(p);
                }
            }
        }
        for (String rel : wanted) {
            if (present.contains(rel)) continue;
            Path link = out.resolve(rel);
            Files.createDirectories(link.getParent());
            Files.createSymbolicLink(link, src.resolve(rel));
        }
        System.out.println("[sources] " + wanted.size() + " first-commit files in the build");
    }
}
