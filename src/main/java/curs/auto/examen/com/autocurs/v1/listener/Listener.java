package curs.auto.examen.com.autocurs.v1.listener;

public class Listener {
    public IClickFragment clickFragment;

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void setSelectionItem(IClickFragment listener) {
        // assign the listener interface methods with this object
        // that is passed from the caller method
        clickFragment = listener;
    }

    public interface IClickFragment {
        void clickLang(String flag);
    }
}
