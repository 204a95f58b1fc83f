/*
 * Test double for FileSelectorService that returns preset answers instead of showing dialogs and
 * counts calls with mockobjects ExpectationCounters. Each factory method sets up either one
 * expected open call or one expected save call with a canned path and return value, or expects no
 * calls at all. verify then reports a failure when the actual call counts differ from the expected
 * ones. confirmOverwrite returns the preset overwrite flag, and getSelectedPath returns the preset
 * path whether or not a perform method ran.
 */
package util.gui.fileselector;

import com.mockobjects.ExpectationCounter;

import java.awt.Frame;

public class MockFileSelectorService implements FileSelectorService {
  //====================================================================================
  // Object fields
  //====================================================================================

  String selectedPath;
  private boolean openServiceReturn;
	private boolean saveServiceReturn;

	/**
	 * Each counter starts by expecting no calls, so any perform call that the test did not set up
	 * is reported as a failure.
	 */
	private ExpectationCounter openServiceCalls = makeExpectationCounter("Open service calls");
  private ExpectationCounter saveServiceCalls = makeExpectationCounter("Save service calls");
  boolean overwrite;

  //====================================================================================
  // Object methods
  //====================================================================================

	private void setSaveSelectedPath(String selectedPath, boolean dialogSaveServiceReturn) {
		this.selectedPath = selectedPath;
		this.saveServiceReturn = dialogSaveServiceReturn;
		// Exactly one save call is expected, so zero or two save calls fail verification.
		saveServiceCalls.setExpected(1);
	}

  private void setOpenSelectedPath(String selectedPath, boolean dialogOpenServiceReturn) {
	this.selectedPath = selectedPath;
	this.openServiceReturn = dialogOpenServiceReturn;
	// Exactly one open call is expected, so zero or two open calls fail verification.
	openServiceCalls.setExpected(1);
  }

  public static MockFileSelectorService createOpenFileSelectorService(String newSelectedPath, boolean dialogOpenServiceReturn) {
    MockFileSelectorService service = new MockFileSelectorService();
    service.setOpenSelectedPath(newSelectedPath, dialogOpenServiceReturn);
    return service;
  }

  /**
   * Also sets the answer that confirmOverwrite will give, so a test can cover both the refused and
   * the accepted overwrite.
   */
  public static MockFileSelectorService createSaveService(String newSelectedPath, boolean dialogSaveServiceReturn, boolean overwrite) {
    MockFileSelectorService service = new MockFileSelectorService();
    service.setSaveSelectedPath(newSelectedPath, dialogSaveServiceReturn);
    service.setOverwrite(overwrite);
    return service;
  }

  /**
   * Both counters keep expecting nothing, so any open or save call is a failure.
   */
  public static MockFileSelectorService createNotExpectingToBeCalled() {
    return new MockFileSelectorService();
  }

  public String getSelectedPath() {
	return selectedPath;
  }

  private MockFileSelectorService() {
  }

  private static ExpectationCounter makeExpectationCounter(String name) {
    ExpectationCounter counter = new ExpectationCounter(name);
    counter.setExpectNothing();
    return counter;
  }

  public boolean performOpenService(Frame owner, String title, 
                                    String directory, 
                                    GenericFileFilter[] filters) {
    this.openServiceCalls.inc();
    return openServiceReturn;
  }

  public boolean performSaveService(Frame owner, String title, 
                                    String directory, 
                                    String selectedFileName, 
                                    GenericFileFilter[] filters) {
    this.saveServiceCalls.inc();
    return saveServiceReturn;
  }

  public void setOverwrite(boolean overwrite) {
    this.overwrite = overwrite;
  }

  public boolean confirmOverwrite(Frame owner, String message, String title) {
    return overwrite;
  }
  
  /**
   * Call at the end of a test; both counters are checked, so an unexpected open call fails even in
   * a save test.
   */
  public void verify() {
    this.openServiceCalls.verify();
    this.saveServiceCalls.verify();
  }
}
