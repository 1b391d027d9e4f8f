/*
 * Lets the generated component inject a ReceiverDetailFragment's members.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.receiver;

public interface ReceiverDetailGeneratedInjector {
  void injectFragment(ReceiverDetailFragment receiverDetailFragment);
}
