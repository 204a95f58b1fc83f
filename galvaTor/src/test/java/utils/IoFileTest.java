/*
 * Round-trips rules through IoFile's CSV writer and reader, and checks the text writer against the
 * text of a GalvaTorSE. The expected CSV has a header, semicolon-separated fields and comma-joined
 * items. The files go in a JUnit temporary folder that is removed after each test.
 */
package utils;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import galvaTor.GalvaTorSE;

public class IoFileTest {
    /**
     * JUnit's Rule annotation takes the simple name Rule, which is why the rules are written as
     * context.Rule throughout.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void csvGivesBackTheSameRules() throws IOException {
        LinkedList<context.Rule> rules = new LinkedList<context.Rule>();
        rules.add(rule(3, 0.75, List.of("a", "b"), List.of("c", "d")));
        // An empty premise becomes an empty field, 5;0.9;;a, and must read back as an empty list.
        rules.add(rule(5, 0.9, List.of(), List.of("a")));
        String path = new File(folder.getRoot(), "rules.csv").getPath();
        IoFile.saveCSVFile(path, rules);
        assertEquals(List.of("Support;Confidence;Premise;Conclusion", "3;0.75;a,b;c,d", "5;0.9;;a"),
                Files.readAllLines(new File(path).toPath()));

        LinkedList<context.Rule> read = IoFile.getRulesFromCSV(path);
        assertEquals(2, read.size());
        for (int i = 0; i < 2; i++) {
            assertEquals(rules.get(i).getSupport(), read.get(i).getSupport());
            assertEquals(rules.get(i).getConfidence(), read.get(i).getConfidence(), 0);
            assertEquals(rules.get(i).getPremise(), read.get(i).getPremise());
            assertEquals(rules.get(i).getConclusion(), read.get(i).getConclusion());
        }
    }

    @Test
    public void textFileHoldsTheText() throws IOException {
        LinkedList<context.Rule> rules = new LinkedList<context.Rule>();
        rules.add(rule(2, 1.0, List.of("a"), List.of("b")));
        String text = new GalvaTorSE(rules).toString();
        File file = new File(folder.getRoot(), "rules.txt");
        IoFile.saveTextFile(file.getPath(), text);
        // A GalvaTorSE built from a rule list alone reports minimum support 1 and minimum
        // confidence 1.0 in its text.
        assertEquals("minSupport: 1 minConf: 1.0\n[[a] -> [b] (support: 2, confidence: 1.0)]\n", Files.readString(file.toPath()));
    }

    private static context.Rule rule(int support, double confidence, List<String> premise, List<String> conclusion) {
        context.Rule r = new context.Rule();
        r.setSupport(support);
        r.setConfidence(confidence);
        premise.forEach(r::addPremise);
        conclusion.forEach(r::addConclusion);
        return r;
    }
}
