package callback;

import app.listener.QuadCallback;

/** FontAdapter's listener: told the font names, the position tapped and the activity. */
public interface SelectionCallback<A, B, C, D> extends QuadCallback<A, B, C, D> {
}
