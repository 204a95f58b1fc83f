/*
 * Tests GalvaTorSE both on hand-built rule lists and on rules mined from a four-object Context.
 * They check confidences, chaining, evidence combination, warnings, satisfaction and the threshold
 * setters. The helpers build rules, a fixed context and a capture of what a call prints to
 * System.out.
 */
package galvaTor;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.junit.Test;

import context.Context;
import context.Rule;

public class GalvaTorSETest {
    private static final double EPS = 1e-9;

    static Rule rule(String premise, String conclusion, double confidence) {
        Rule r = new Rule();
        // Empty pieces are skipped, so "" gives an empty premise; support is always 1.
        for (String p : premise.split(",")) {
            if (!p.isEmpty()) {
                r.addPremise(p);
            }
        }
        r.addConclusion(conclusion);
        r.setConfidence(confidence);
        r.setSupport(1);
        return r;
    }

    static LinkedList<Rule> rules(Rule... rules) {
        return new LinkedList<Rule>(Arrays.asList(rules));
    }

    static Context context() {
        // a is in 3 of 4 objects and so is b, giving both a share of 0.75, while {a, b} has
        // support 2.
        Context context = new Context();
        context.addObject(List.of("a", "b"));
        context.addObject(List.of("a", "b"));
        context.addObject(List.of("a", "c"));
        context.addObject(List.of("b"));
        return context;
    }

    static String printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Autoflush lets the buffer hold everything printed, and the finally restores System.out
        // even when the action throws.
        System.setOut(new PrintStream(bytes, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return bytes.toString();
    }

    @Test
    public void chainsOverOwnRules() {
        IGalvaTor system = new GalvaTorSE(rules(rule("a", "b", 1.0), rule("b", "c", 0.5), rule("x", "c", 0.4),
                rule("a", "p", 0.8), rule("a", "q", 0.6), rule("p,q", "t", 1.0), rule("a", "g", 1.0)), 1.0, 1, 0.5);
        system.setFacts(List.of("a", "x", "g"));
        // Each fact is at 0.5: a -> b gives 0.5 * 1.0, p gets 0.5 * 0.8 = 0.4 and q gets 0.5 * 0.6
        // = 0.3.
        assertEquals(0.5, system.getConfidence("a"), EPS);
        assertEquals(0.5, system.getConfidence("b"), EPS);
        // x -> c in the first pass gives 0.2, b -> c in the second adds 0.25 * (1 - 0.2)
        assertEquals(0.4, system.getConfidence("c"), EPS);
        // t is as strong as q, the weaker premise
        assertEquals(0.3, system.getConfidence("t"), EPS);
        // a ground fact stays as it is
        assertEquals(0.5, system.getConfidence("g"), EPS);
        assertEquals(0.0, system.getConfidence("z"), 0);
        // Eight entries: the facts a, x and g plus b, c, p, q and t.
        assertEquals(8, system.getConclusions().size());
    }

    @Test
    public void combinesEvidenceForOneConclusion() {
        IGalvaTor system = new GalvaTorSE(rules(rule("a", "t", 0.5), rule("b", "t", 0.4)));
        system.setFacts(List.of("a", "b"));
        // This holds with facts at 1: a -> t gives 0.5 and b -> t adds 0.4 * (1 - 0.5).
        assertEquals(0.7, system.getConfidence("t"), EPS);
    }

    @Test
    public void infersOverAContext() {
        Context context = context();
        GalvaTorSE system = new GalvaTorSE(context, 0.6, 2);
        // With support 2 and confidence 0.6, mining goes a, {a, b}, b in sorted order; {a, c} and
        // c are held by one object only.
        assertEquals("[[] -> [a] (support: 3, confidence: 0.75), [b] -> [a] (support: 2, confidence: 0.6666666666666666), "
                + "[a] -> [b] (support: 2, confidence: 0.6666666666666666), [] -> [b] (support: 3, confidence: 0.75)]",
                system.getRules().toString());
        // At 0.7 only the two empty-premise rules at 0.75 remain.
        assertEquals(2, new GalvaTorSE(context, 0.7, 2).getRules().size());
        // every set held by one object or more: a, b, c, ab and ac
        assertEquals(7, new GalvaTorSE(context, 0.0, 0).getRules().size());

        system.setFacts(List.of("a", "z"));
        // a starts at its share of the objects, 3 of 4; z is in no object and only produces a
        // warning.
        String warning = printed(() -> assertEquals(0.75, system.getConfidence("a"), EPS));
        assertTrue(warning.contains("Fact z doesn't exist"));
        assertEquals(0.0, system.getConfidence("z"), 0);
        // [] -> b gives 0.75, a -> b adds 0.5 * 0.25
        assertEquals(0.875, system.getConfidence("b"), EPS);

        context.addObject(List.of("a", "b"));
        // After the new object, a is in 4 of 5, and this is read without a new setFacts.
        assertEquals(0.8, system.getConfidence("a"), EPS);

        GalvaTorSE plain = new GalvaTorSE(context, 0.6, 2, false, 0.5);
        plain.setFacts(List.of("a"));
        // With initial confidence off, a fact is worth the factor alone; once it is on, 0.8 * 0.25
        // gives 0.2, and the scaled system gives 0.8 * 0.5.
        assertEquals(0.5, plain.getConfidence("a"), EPS);
        // a changed factor or initial confidence counts from the next query on
        plain.setConfidenceFactor(0.25);
        assertEquals(0.25, plain.getConfidence("a"), EPS);
        plain.setInitialConfidence(true);
        assertEquals(0.2, plain.getConfidence("a"), EPS);
        GalvaTorSE scaled = new GalvaTorSE(context, 0.6, 2, 0.5);
        scaled.setFacts(List.of("a"));
        assertEquals(0.4, scaled.getConfidence("a"), EPS);
    }

    @Test
    public void bestConclusionsOfOnePass() {
        GalvaTorSE system = new GalvaTorSE(rules(rule("a", "b", 0.8), rule("a", "c", 0.8), rule("a", "d", 0.3),
                rule("b", "e", 1.0)));
        system.setFacts(List.of("a"));
        List<String> names = system.getConclusionNames();
        // b -> e does not fire here, so only b, c and d are named and e stays at 0.
        assertEquals(3, names.size());
        assertTrue(names.containsAll(List.of("b", "c", "d")));
        assertEquals(0.0, system.getConfidence("e"), 0);
        // b and c tie at 0.8, ahead of d at 0.3.
        assertEquals(2, system.getBestConclusions().size());
        // The tied pair is expected in the order the targets list it.
        assertEquals(List.of("c", "b"), system.getBestConclusions(new LinkedList<String>(List.of("d", "c", "b"))));
        // Of e, d and a, only d is expected: e was never reached and a is a fact.
        assertEquals(List.of("d"), system.getBestEntailedConclusions(new LinkedList<String>(List.of("e", "d", "a"))));
    }

    @Test
    public void satisfiesWhenEveryRuleIsRespected() {
        IGalvaTor system = new GalvaTorSE(rules(rule("a", "b", 1.0), rule("", "c", 1.0)));
        // The rule with "" has an empty premise, so c is required always; {a, c} breaks a -> b and
        // {b} lacks c.
        assertTrue(system.satisfyGalvaTor(List.of("a", "b", "c")));
        assertTrue(system.satisfyGalvaTor(List.of("c")));
        assertFalse(system.satisfyGalvaTor(List.of("a", "c")));
        assertFalse(system.satisfyGalvaTor(List.of("b")));
    }

    @Test
    public void keepsThresholdsOnInvalidValues() {
        GalvaTorSE system = new GalvaTorSE(context(), 0.6, 2);
        String errors = printed(() -> {
            system.setMinConfidence(1.5);
            system.setMinSupport(-1);
        });
        assertTrue(errors.contains("PS ERROR: invalid value for Confidence Threshold [0-1]: 1.5"));
        // Invalid values are reported and the old thresholds kept; the valid 0.7 is then applied
        // and leaves only the two 0.75 rules.
        assertTrue(errors.contains("PS ERROR: invalid value for Support Threshold (only values>=0): -1"));
        assertEquals(0.6, system.getMinConfidence(), 0);
        assertEquals(2, system.getMinSupport());
        system.setMinConfidence(0.7);
        assertEquals(2, system.getRules().size());
    }
}
