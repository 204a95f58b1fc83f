/*
 * Holds one rule's premise and conclusion as lists of attribute names, plus a support and a
 * confidence that stay 0 until set. The getters hand out the live lists, so a caller that changes
 * them changes the rule. satisfyRule builds on satisfyPremise as an implication: it fails only
 * when the premise is wholly present and some conclusion item is missing.
 */
package context;

import java.util.Collection;
import java.util.LinkedList;

/**
 * A rule "premise -> conclusion" with its support (number of objects) and confidence.
 */
public class Rule {

	private int support;
	private double confidence;
	private LinkedList<String> premise;		//attribute names, in the order they were added
	private LinkedList<String> conclusion;	//attribute names, in the order they were added

	public Rule(){
		this.premise = new LinkedList<String>();
		this.conclusion = new LinkedList<String>();
	}

	public int getSupport() {
		return support;
	}
	public void setSupport(int support) {
		this.support = support;
	}
	public double getConfidence() {
		return confidence;
	}
	public void setConfidence(double confidence) {
		this.confidence = confidence;
	}
	public LinkedList<String> getPremise() {
		return premise;
	}
	public void addPremise(String attribute) {
		this.premise.add(attribute);
	}
	public LinkedList<String> getConclusion() {
		return conclusion;
	}
	public void addConclusion(String attribute) {
		this.conclusion.add(attribute);
	}

	//every premise item is among the facts (an empty premise always is)
	public boolean satisfyPremise(Collection<String> facts){
		return facts.containsAll(this.premise);
	}
	//the attributes respect the rule: its premise is not wholly among them, or its whole conclusion is
	public boolean satisfyRule(Collection<String> attributes){
		// Example: for a -> b, {a, c} fails, while {a, b} and {c} pass.
		return !this.satisfyPremise(attributes) || attributes.containsAll(this.conclusion);
	}

	public String toString(){
		// The tests compare against this exact format, with the lists in brackets.
		return this.premise + " -> " + this.conclusion + " (support: " + this.support + ", confidence: " + this.confidence + ")";
	}
}
