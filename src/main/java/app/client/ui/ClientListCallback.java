package app.client.ui;

import norrizo.app.Fragments.Clients.ListClientFragment;

import h.h.a.c;
import h.h.a.d;

/**
 * Both callbacks that take a task mark the client add button showcase as seen and persist the
 * whole state.
 */
public class ClientListCallback implements d.b {
    public final ListClientFragment fragment;

    public ClientListCallback(ListClientFragment fragment) {this.fragment = fragment;}

    @Override
    public void a(c task, boolean isChecked) {
        fragment.showCaseState.setClient_add_btn(true);
        fragment.appPreferences.setShowCaseState(fragment.showCaseState);
    }

    @Override
    public void a(c task) {
        fragment.showCaseState.setClient_add_btn(true);
        fragment.appPreferences.setShowCaseState(fragment.showCaseState);
    }

    @Override
    public void a() {
    }
}
