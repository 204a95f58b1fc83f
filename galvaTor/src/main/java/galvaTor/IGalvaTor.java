/*
 * Declares the production system's operations: getting and cleaning its rules, setting facts,
 * querying per-attribute confidences and the conclusions reached, picking the best conclusions
 * among given targets, and checking whether an attribute set satisfies the system. The tests set
 * facts before any confidence query.
 */
package galvaTor;

import context.Rule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/**
 * Production system: facts in, conclusions with their confidences out.
 */
public interface IGalvaTor {
	public LinkedList<Rule> getRules();
	public LinkedHashSet<String> getFacts();
	public void setFacts(Collection<String> attributes);
	public double getConfidence(String attribute);
	public Set<Map.Entry<String, Double>> getConclusions();
	public LinkedList<String> getConclusionNames();
	public ArrayList<String> getBestConclusions();
	public ArrayList<String> getBestConclusions(LinkedList<String> allTargets);
	public ArrayList<String> getBestEntailedConclusions(LinkedList<String> allTargets);
	public boolean satisfyGalvaTor(Collection<String> attributes);
	public void cleanRules();
}
