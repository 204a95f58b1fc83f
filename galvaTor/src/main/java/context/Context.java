/*
 * Keeps each object as a set of attribute names and mines association rules from them on demand,
 * re-scanning every object for each count. addObject resets the per-consumer change marks, so
 * isModified reports a change once to every consumer id. getRules walks attribute sets depth first
 * in sorted order through mine, which prunes any set held by too few objects. addRules turns each
 * frequent set into one rule per attribute, and countObjectsHolding gives both the support and the
 * premise counts.
 */
package context;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;
import java.util.TreeSet;

/**
 * Formal context: objects, each a set of attribute names. Its rules are mined from the attribute
 * sets that enough objects hold.
 */
public class Context {

	private LinkedList<Set<String>> objects;	//each object as the set of its attributes
	private HashSet<Integer> upToDate;			//consumers that have asked isModified since the last change

	public Context(){
		this.objects = new LinkedList<Set<String>>();
		this.upToDate = new HashSet<Integer>();
	}

	public void addObject(Collection<String> attributes){
		// The attributes are copied into a new set, so duplicates collapse and later changes to
		// the caller's collection are not seen.
		this.objects.add(new HashSet<String>(attributes));
		// Clearing the marks makes the next isModified call of every consumer return true.
		this.upToDate.clear();
	}

	//true when the context has changed since the consumer last asked, then false until the next change
	public boolean isModified(int consumer){
		// Set.add is true only when the id was absent. Example: consumer 1 gets true, then false,
		// then true again after an addObject.
		return this.upToDate.add(consumer);
	}

	//share of the objects that hold the attribute; -1 when none does
	public double getFactInitialConfidence(String attribute){
		int count = this.countObjectsHolding(Collections.singleton(attribute));
		if (count == 0)
			return -1;
		// count > 0 means the list is not empty, so the division is safe. Example: an attribute in
		// 3 of 4 objects gives 0.75.
		return (double)count / this.objects.size();
	}

	/**
	 * For every attribute set X held by at least max(minSupport, 1) objects and every attribute c
	 * of X, the rule (X without c) -> {c}, kept when its confidence reaches minConfidence. A new
	 * list on every call.
	 */
	public LinkedList<Rule> getRules(int minSupport, double minConfidence){
		LinkedList<Rule> rules = new LinkedList<Rule>();
		// The sorted attributes make each attribute set come up in exactly one order, so no set is
		// mined twice.
		TreeSet<String> attributes = new TreeSet<String>();
		for (Set<String> object : this.objects)
			attributes.addAll(object);
		// A support of 0 would also accept sets held by no object; the floor of 1 keeps only sets
		// that some object holds.
		this.mine(new LinkedList<String>(), new LinkedList<String>(attributes), Math.max(minSupport, 1), minConfidence, rules);
		return rules;
	}

	//extends the itemset with each later attribute; a set held by too few objects has no frequent superset
	private void mine(LinkedList<String> itemset, LinkedList<String> candidates, int minSupport, double minConfidence, LinkedList<Rule> rules){
		while (!candidates.isEmpty()){
			// itemset is one shared list, extended here and shrunk below, so each addLast must be
			// paired with a removeLast.
			itemset.addLast(candidates.removeFirst());
			int support = this.countObjectsHolding(itemset);
			if (support >= minSupport){
				this.addRules(itemset, support, minConfidence, rules);
				// The recursion gets a copy of the remaining candidates, so its removals leave
				// this loop's list intact; supersets are only tried when this set is frequent.
				this.mine(itemset, new LinkedList<String>(candidates), minSupport, minConfidence, rules);
			}
			itemset.removeLast();
		}
	}

	private void addRules(LinkedList<String> itemset, int support, double minConfidence, LinkedList<Rule> rules){
		// A one-attribute itemset gives a single rule with an empty premise, whose confidence is
		// support over all objects.
		for (String c : itemset){
			Rule r = new Rule();
			for (String p : itemset)
				if (!p.equals(c))
					r.addPremise(p);
			r.addConclusion(c);
			// Confidence is support over the objects holding the premise. The premise is part of
			// the itemset, so that count is at least the support and the result lies in (0, 1].
			// Example: {a, b} held by 2 objects and [b] by 3 gives [b] -> [a] at 2/3.
			r.setSupport(support);
			//an empty premise is held by all the objects
			r.setConfidence((double)support / this.countObjectsHolding(r.getPremise()));
			if (r.getConfidence() >= minConfidence)
				rules.add(r);
		}
	}

	private int countObjectsHolding(Collection<String> attributes){
		int count = 0;
		for (Set<String> object : this.objects)
			if (object.containsAll(attributes))
				count++;
		return count;
	}
}
