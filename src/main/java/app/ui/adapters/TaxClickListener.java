/*
 * Forwards a click to the tax adapter's listener, passing the tax model captured when this
 * listener was created.
 */
package app.ui.adapters;

import android.view.View;

import norrizo.app.Models.TaxModel;

public class TaxClickListener implements View.OnClickListener {
    public final TaxListAdapter adapter;
    public final TaxModel model;

    public TaxClickListener(TaxListAdapter taxListAdapter, TaxModel taxModel) {
        adapter = taxListAdapter;
        model = taxModel;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onTax(model);
    }
}
