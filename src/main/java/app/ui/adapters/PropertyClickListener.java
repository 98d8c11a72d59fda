package app.ui.adapters;

import android.view.View;

import norrizo.app.Models.ClientModel.PropertiesList;

/**
 * One listener per bound row. It forwards that row's property to the owning adapter's listener.
 */
public class PropertyClickListener implements View.OnClickListener {
    public final PropertyPickerAdapter owner;
    public final PropertiesList property;

    /**
     * Creates a new instance
     *
     * @param owner    the containing adapter
     * @param property the property list model
     */
    public PropertyClickListener(PropertyPickerAdapter owner, PropertiesList property) {
        this.owner = owner;
        this.property = property;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // owner.listener is read at click time, so a listener replaced after binding still gets
        // the click.
        owner.listener.onPropertiesList(property);
    }
}
