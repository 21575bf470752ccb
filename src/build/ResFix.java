/*
 * Two modes share one entry point: r builds library R classes, and any other first argument fixes
 * resources. Fixing deletes directories whose -vN exceeds the API, inlines and strips macros, and
 * rewrites ids, percent dimens and styleable android: attrs in place, then lists the dropped
 * attrs. The r mode splices those attrs back into the app's R.txt styleables, then writes each
 * library package an R.java carrying the app's values.
 */
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

// Makes AAR res/ (written for aapt2) acceptable to aapt v1 + framework-res API 29; writes library R classes.
// java ResFix.java fix API FW_ATTRS.txt REMOVED.txt RESDIR...  |  r APP_R.txt REMOVED.txt ANDROID_ALL.jar OUT AARDIR...
public class ResFix {
  /**
   * DOTALL lets the .*? bodies span several lines.
   */
  static Pattern p(String re) { return Pattern.compile(re, Pattern.DOTALL); }
  static final Pattern MACRO = p("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*"), MACRO_REF = p("@macro/([\\w.]+)"),
    ID = p("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)"),
    FRACTION = p("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>"),
    STYLEABLE = p("(<declare-styleable\\s+name=\"([^\"]+)\"[^>]*>)(.*?)(</declare-styleable>)"),
    ATTR = p("<attr\\s+([^>]*?)/>|<attr\\s+([^>]*[^/>])>(.*?)</attr>"), ANDROID = p("\\bname=\"android:([^\"]+)\""),
    VERSION = p("-v(\\d+)(-|$)");

  public static void main(String[] a) throws Exception { if (a[0].equals("r")) libraryRs(a); else fix(a); }

  static void fix(String[] a) throws Exception {
    int api = Integer.parseInt(a[1]), dropped = 0, changed = 0;
    Set<String> fwAttrs = new HashSet<>(Files.readAllLines(Path.of(a[2])));
    List<String> removed = new ArrayList<>();
    List<Path> files = new ArrayList<>();
    for (int i = 4; i < a.length; i++) {
      for (Path dir : list(Files.list(Path.of(a[i])))) {
        Matcher m = VERSION.matcher(dir.getFileName().toString());
        // Reverse order deletes children before their directory; with api 29, values-v31 goes
        // while drawable-v21 stays.
        if (m.find() && Integer.parseInt(m.group(1)) > api) { for (Path q : list(Files.walk(dir).sorted(Comparator.reverseOrder()))) Files.delete(q); dropped++; }
      }
      // Walked after the deletions, so files of dropped directories never reach the later passes.
      files.addAll(list(Files.walk(Path.of(a[i])).filter(f -> f.toString().endsWith(".xml"))));
    }
    Map<String, String> macros = new HashMap<>();
    for (Path f : files) {
      String s = Files.readString(f);
      // Definitions come only from values files; each is cut out and its file rewritten at once.
      if (!isValues(f) || !s.contains("<macro")) continue;
      Matcher m = MACRO.matcher(s);
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
      Files.writeString(f, m.replaceAll(""));
    }
    // Five rounds resolve macro-to-macro chains up to that depth; longer chains keep some @macro
    // text.
    for (int i = 0; i < 5; i++) macros.replaceAll((k, v) -> inline(v, macros));
    for (Path f : files) {
      String orig = Files.readString(f), s = inline(orig, macros);
      if (isValues(f)) {
        s = ID.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
        s = FRACTION.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // A framework attr the list knows shrinks to a bare reference, losing its format and
        // children; an unknown one is deleted and recorded as styleable name and attr name.
        s = STYLEABLE.matcher(s).replaceAll(st -> Matcher.quoteReplacement(st.group(1)
          + ATTR.matcher(st.group(3)).replaceAll(at -> {
            Matcher n = ANDROID.matcher(at.group(1) != null ? at.group(1) : at.group(2));
            if (!n.find()) return Matcher.quoteReplacement(at.group());
            if (fwAttrs.contains(n.group(1))) return "<attr name=\"android:" + n.group(1) + "\"/>";
            removed.add(st.group(2) + " " + n.group(1));
            return "";
          }) + st.group(4)));
      } else {
        // Turns each quoted id reference outside values into a declaring @+id one.
        s = s.replace("\"@id/", "\"@+id/");
      }
      if (!s.equals(orig)) { Files.writeString(f, s); changed++; }
    }
    Files.write(Path.of(a[3]), removed);
    System.out.println("ResFix: " + changed + " files fixed, " + dropped + " dirs >v" + api + " dropped, removed " + removed);
  }

  /**
   * Closing the stream releases the directory handles that Files.list and Files.walk hold.
   */
  static <T> List<T> list(Stream<T> s) { try (s) { return s.collect(Collectors.toList()); } }
  static boolean isValues(Path f) { return f.getParent().getFileName().toString().startsWith("values"); }
  static String inline(String s, Map<String, String> macros) {
    // Unknown names keep their @macro text; quoteReplacement keeps $ and backslashes in a body
    // literal.
    return !s.contains("@macro/") ? s : MACRO_REF.matcher(s).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
  }

  static void libraryRs(String[] a) throws Exception {
    Map<String, String[]> app = new HashMap<>(); // "type name" -> R.txt line split: int[]|int, type, name, value
    // The limit of 4 keeps an int[] value like { 0x1, 0x2 } whole in the last field.
    for (String l : Files.readAllLines(Path.of(a[1]))) { String[] f = l.split(" ", 4); if (f.length == 4) app.put(f[1] + " " + f[2], f); }
    // Restoring first means every R.java sees the restored arrays and renumbered indices.
    restore(app, Files.readAllLines(Path.of(a[2])), a[3]);
    for (int i = 5; i < a.length; i++) {
      Path dir = Path.of(a[i]), rtxt = dir.resolve("R.txt");
      if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
      Matcher pm = p("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
      if (!pm.find()) continue;
      Map<String, StringBuilder> types = new TreeMap<>();
      for (String l : Files.readAllLines(rtxt)) {
        // Values and declaration types come from the app's R.txt; entries the app lacks are left
        // out, and the TreeMap orders the nested classes by type name.
        String[] f = l.split(" ", 4), v = f.length == 4 ? app.get(f[1] + " " + f[2]) : null;
        if (v != null) types.computeIfAbsent(v[1], k -> new StringBuilder())
          .append("    public static final " + v[0] + " " + v[2] + " = " + v[3] + ";\n");
      }
      StringBuilder src = new StringBuilder("package " + pm.group(1) + ";\n\npublic final class R {\n");
      types.forEach((t, b) -> src.append("  public static final class " + t + " {\n").append(b).append("  }\n"));
      Path out = Path.of(a[4], pm.group(1).replace('.', '/'), "R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, src.append("}\n"));
    }
  }

  // put dropped android attrs back into their styleable arrays (sorted by id, as aapt does) and renumber
  static void restore(Map<String, String[]> app, List<String> removed, String androidAll) throws Exception {
    if (removed.isEmpty()) return;
    // A null parent confines lookup to this jar and the bootstrap classes, so the ids come from
    // the jar's android.R$attr.
    try (URLClassLoader cl = new URLClassLoader(new URL[] {Path.of(androidAll).toUri().toURL()}, null)) {
      Class<?> attrs = Class.forName("android.R$attr", false, cl);
      for (String r : removed) {
        String st = r.split(" ")[0], attr = r.split(" ")[1];
        String[] arr = app.get("styleable " + st);
        if (arr == null) continue;
        // old keeps the order that the existing index entries point into.
        List<Integer> old = Arrays.stream(arr[3].replaceAll("[{}\\s]", "").split(",")).filter(x -> !x.isEmpty())
          .map(Integer::decode).collect(Collectors.toList()), now = new ArrayList<>(old);
        int id = attrs.getField(attr).getInt(null);
        now.add(id);
        Collections.sort(now);
        arr[3] = "{ " + now.stream().map(x -> String.format("0x%08x", x)).collect(Collectors.joining(", ")) + " }";
        // With old [0x7f010005, 0x7f010009] and id 0x01010001, sorting puts the three in ascending
        // order; index 1 meant 0x7f010009 and becomes 2, and the new entry gets 0.
        for (String[] f : app.values())
          if (f[0].equals("int") && f[1].equals("styleable") && owns(app, st, f[2]))
            f[3] = String.valueOf(now.indexOf(old.get(Integer.parseInt(f[3].trim()))));
        String name = st + "_android_" + attr;
        // Added after the renumbering, so a later removed attr of the same styleable shifts this
        // entry too.
        app.put("styleable " + name, new String[] {"int", "styleable", name, String.valueOf(now.indexOf(id))});
      }
    }
  }

  // true if index entry `name` belongs to styleable `st` and not to a longer styleable named st_...
  private static boolean owns(Map<String, String[]> app, String st, String name) {
    if (!name.startsWith(st + "_")) return false;
    // With Foo and Foo_Bar both arrays, Foo_Bar_size is refused for Foo and Foo_size accepted.
    for (String[] g : app.values())
      if (!g[0].equals("int") && g[1].equals("styleable") && g[2].startsWith(st + "_") && name.startsWith(g[2] + "_")) return false;
    return true;
  }
}
