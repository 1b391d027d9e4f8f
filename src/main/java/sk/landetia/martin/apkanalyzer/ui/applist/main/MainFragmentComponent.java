/*
 * Contract that HiltInjectedFragment.inject calls to fill the members of MainAppListFragment.
 */
package sk.landetia.martin.apkanalyzer.ui.applist.main;

public interface MainFragmentComponent {

    void injectMainFragment(MainAppListFragment mainFragment);

}
