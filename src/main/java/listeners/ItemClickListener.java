package listeners;

import app.callback.SelectionCallback;

/** ColorPickerAdapter's listener: told the colour of the swatch tapped (DispatchClickListener kind 1). */
public interface ItemClickListener extends SelectionCallback {
}
