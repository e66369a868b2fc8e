/*
 * Reads the required lesson number out of a navigation Bundle into a holder that is not changed
 * afterwards. A destination can then get the number through getLessonNumber and compare holders by
 * value.
 */
package dranevik.english.vocabuilder.ui.test.choosePronounce;

import android.os.Bundle;

import java.util.HashMap;

public class ChoosePronounceFragmentArgs {
    private final HashMap arguments = new HashMap();

    private ChoosePronounceFragmentArgs(){
    }

    @SuppressWarnings("unused")
    public static ChoosePronounceFragmentArgs fromBundle(Bundle bundle){
        ChoosePronounceFragmentArgs __result = new ChoosePronounceFragmentArgs();
        // Any values unparcelled from this bundle will resolve their classes through the class
        // loader of this app's code.
        bundle.setClassLoader(ChoosePronounceFragmentArgs.class.getClassLoader());
        // The key check is needed because getInt returns 0 when the key is missing. That would
        // make lesson 0 indistinguishable from no lesson, so the code throws instead.
        if (bundle.containsKey("lesson_number")){
            int lessonNumber = bundle.getInt("lesson_number");
            __result.arguments.put("lesson_number",lessonNumber);
        }else {
            throw new IllegalArgumentException("Required argument \"lesson_number\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unused")
    public final int getLessonNumber(){
        // The cast unboxes the Integer stored by fromBundle. fromBundle either stores it or
        // throws, so every instance has this value.
        return (int) arguments.get("lesson_number");
    }

    @Override
    public boolean equals(Object object) {
        if (this==object){
            return true;
        }
        if (object==null || getClass()!= object.getClass()){
            return false;
        }
        ChoosePronounceFragmentArgs that = (ChoosePronounceFragmentArgs)object;
        if (arguments.containsKey("lesson_number")!= that.arguments.containsKey("lesson_number")){
            return false;
        }
        if (getLessonNumber()!=that.getLessonNumber()){
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + getLessonNumber();
        return result;
    }

    @Override
    public String toString() {
        return "ChoosePronounceFragmentArgs{"
                +"lessonNumber="+getLessonNumber()
                +"}";
    }

}
