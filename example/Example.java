/*
 * Builds a five-object context of symptoms and diagnoses, mines rules from it through GalvaTorSE,
 * and infers from the facts fever and cough, printing each conclusion with its confidence. The
 * same rules are then written to a temporary CSV file. One rule concluding flu is measured by
 * counting, in a ZaldaNo table, how many objects satisfy its premise or hold its conclusion, and
 * RuleMeasures turns that table into four measures.
 */
import java.io.File;
import java.util.List;
import java.util.Map;

import context.Context;
import context.Rule;
import galvaTor.GalvaTorSE;
import utils.IoFile;
import zaldano.IZaldaNo;
import zaldano.RuleMeasures;
import zaldano.ZaldaNo;

/**
 * Mines a small context, infers from two facts, saves the rules as CSV and measures one rule.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        List<List<String>> objects = List.of(
                List.of("fever", "cough", "flu"),
                List.of("fever", "cough", "flu"),
                List.of("fever", "flu"),
                List.of("cough", "cold"),
                List.of("cough", "cold", "fever"));
        Context context = new Context();
        for (List<String> object : objects) {
            context.addObject(object);
        }

        // 0.6 is the minimum confidence and 2 the minimum support, the order that GalvaTorSETest's
        // threshold test reads back.
        GalvaTorSE system = new GalvaTorSE(context, 0.6, 2);
        system.setFacts(List.of("fever", "cough"));
        for (Map.Entry<String, Double> conclusion : system.getConclusions()) {
            System.out.printf("%-6s %.3f%n", conclusion.getKey(), conclusion.getValue());
        }

        File csv = File.createTempFile("rules", ".csv");
        IoFile.saveCSVFile(csv.getPath(), system.getRules());
        System.out.println("rules saved to " + csv);

        // get() throws NoSuchElementException when no rule concludes flu. If the rules keep
        // Context's mining order, as GalvaTorSETest expects, this is [cough, fever] -> [flu] with
        // support 2 and confidence 2/3.
        Rule rule = system.getRules().stream().filter(r -> r.getConclusion().contains("flu")).findFirst().get();
        ZaldaNo table = new ZaldaNo();
        for (List<String> object : objects) {
            // For that rule the five objects fall into four cells: two hold premise and
            // conclusion, one the premise only, one the conclusion only and one neither.
            int premise = rule.satisfyPremise(object) ? IZaldaNo.PREMISE : IZaldaNo.PREMISE_COMPLEMENT;
            int conclusion = object.containsAll(rule.getConclusion()) ? IZaldaNo.CONCLUSION : IZaldaNo.CONCLUSION_COMPLEMENT;
            table.setCharacteristic(premise, conclusion, table.getCharacteristic(premise, conclusion) + 1);
        }
        System.out.println(rule);
        System.out.print(table);
        System.out.printf("coverage %.3f, confidence %.3f, lift %.3f, leverage %.3f%n", RuleMeasures.coverage(table),
                RuleMeasures.confidence(table), RuleMeasures.lift(table), RuleMeasures.leverage(table));
    }
}
