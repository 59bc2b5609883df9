/*
 * Turns layout XML into generated Java binding classes in two passes, taking the package name and
 * the resource, output and work directories from the arguments. The first pass parses the layouts
 * into layout info files under work/info, and the second pass reads those files back and writes
 * the generated sources through a shared writer.
 */
import android.databinding.tool.BaseDataBinder;
import android.databinding.tool.LayoutXmlProcessor;
import android.databinding.tool.store.LayoutInfoInput;
import android.databinding.tool.writer.JavaFileWriter;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/** Generates ViewBinding classes for res/layout*.xml with AGP's own databinding-compiler-common. */
public class ViewBindingGen {
    public static void main(String[] a) throws Exception {
        String pkg = a[0];
        File res = new File(a[1]), out = new File(a[2]), work = new File(a[3]);
        JavaFileWriter w = new JavaFileWriter() {
            @Override public void writeToFile(String cls, String contents) {
                // A dotted class name becomes a nested path, so a.b.C is written to
                // out/a/b/C.java.
                Path p = out.toPath().resolve(cls.replace('.', '/') + ".java");
                try { Files.createDirectories(p.getParent()); Files.writeString(p, contents); }
                catch (Exception e) { throw new RuntimeException(e); }
            }
            // Delete requests are ignored, so files from earlier runs stay in the output
            // directory.
            @Override public void deleteFile(String cls) { }
        };
        File info = new File(work, "info");
        info.mkdirs();
        LayoutXmlProcessor proc = new LayoutXmlProcessor(pkg, w, f -> f, true);
        proc.processResources(new LayoutXmlProcessor.ResourceInput(false, res, new File(work, "stripped")), true, false);
        // This must follow processResources, because it writes out the layout info gathered by
        // that step.
        proc.writeLayoutInfoFiles(info);
        for (String d : new String[] {"artifacts", "log", "v1"}) new File(work, d).mkdirs();
        LayoutInfoInput.Args args = new LayoutInfoInput.Args(List.of(), List.of(), info, List.of(),
                new File(work, "artifacts"), new File(work, "log"), pkg, false, new File(work, "v1"), true, true, false);
        // The lambda resolves every type and name lookup to pkg.
        new BaseDataBinder(new LayoutInfoInput(args), (type, name) -> pkg).generateAll(w);
    }
}
