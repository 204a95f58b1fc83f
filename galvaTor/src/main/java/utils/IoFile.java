/*
 * Saves rules to a semicolon-separated UTF-8 file and reads them back into Rule objects, and also
 * writes plain text. saveCSVFile and getRulesFromCSV share one layout: a header row, then one
 * support;confidence;premise;conclusion row per rule, with item names joined by commas. A name
 * that holds a comma or semicolon would split wrongly when read back.
 */
package utils;

import context.Rule;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.LinkedList;

public class IoFile {

	/**
	 * Replaces any existing file and adds a trailing newline; FileWriter uses the platform default
	 * charset, not UTF-8.
	 */
	public static void saveTextFile(String path, String content) throws IOException{
		PrintWriter pw = new PrintWriter(new FileWriter(path));
		pw.print(content+"\n");
		pw.close();
	}
	
	public static void saveCSVFile(String path, LinkedList<Rule> rules) throws IOException {
		System.out.println("Numero de reglas a escribir "+rules.size());
        BufferedWriter writer = null;
		try {
			writer = new BufferedWriter(new OutputStreamWriter(
			        new FileOutputStream(path), "UTF-8"));
		
	        String line;
	        writer.append("Support;Confidence;Premise;Conclusion\n");
	        for(Rule rule : rules) {
	        	line = "";
	        	line += String.valueOf(rule.getSupport())+';';
	        	line += String.valueOf(rule.getConfidence())+';';
	        	// With no premise, this extra ';' is what the trim below removes, so "5;0.8;"
	        	// still ends as "5;0.8;;", leaving an empty premise field.
	        	if (rule.getPremise().isEmpty()) line+=';';
	        	for (String part : rule.getPremise()) {
	        		line +=part + ',';
	        	}
	        	// Drops the comma after the last premise and closes the field.
	        	line = line.substring(0,line.length() - 1)+';';   
	        	for (String part : rule.getConclusion()) {
	        		line +=part + ',';	        		
	        	}
	        	line = line.substring(0,line.length() - 1);
	        	writer.append(line+'\n');
	        }
		} finally {
			// A failed write still closes the file; the error goes on to the caller.
			if (writer != null)
				writer.close();
		}
        
	}
	
	public static LinkedList<Rule> getRulesFromCSV(String path) {

		LinkedList<Rule> rules = new LinkedList<Rule>();
		BufferedReader br = null;
		String line = "";
		String csvSplitBy = ";";

		try {
			br = new BufferedReader(new InputStreamReader(
   			            new FileInputStream(path), "UTF-8"));
			// Skips the header row.
			br.readLine();
			while ((line = br.readLine()) != null) {				
			        // A line such as "5;0.8;;a" splits into four parts, with an empty third part.
			        String[] ruleParts = line.split(csvSplitBy);
			        Rule r = new Rule();
			        // Support must be written as an integer for Integer.valueOf to parse it.
			        r.setSupport(Integer.valueOf(ruleParts[0]));
			        r.setConfidence(Double.valueOf(ruleParts[1]));
			        for (String premise: ruleParts[2].split(",")) {
			        	// An empty field is a rule with no premise, not one empty name.
			        	if (!premise.isEmpty())
			        		r.addPremise(premise);
			        }
			        for (String conclusion: ruleParts[3].split(",")) {
			        	r.addConclusion(conclusion);
			        }
			        rules.add(r);			        
			}
			br.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return rules;
	}
}
