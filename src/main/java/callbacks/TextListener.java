/*
 * Callback contract that receives new name text and new value text separately.
 */
package callbacks;

public interface TextListener {

    void onNameChanged(String str);

    void onValueChanged(String str);
}
