/*
 * Reads the lesson number out of a navigation Bundle, failing fast if it is absent. It exposes the
 * number through a getter, and holders compare by that value.
 */
package dranevik.english.vocabuilder.ui.listword;

import android.os.Bundle;

import java.util.HashMap;

public class ListWordFragmentArgs {
    private final HashMap arguments = new HashMap();

    private ListWordFragmentArgs(){
    }

    @SuppressWarnings("unused")
    public static ListWordFragmentArgs fromBundle(Bundle bundle){
        ListWordFragmentArgs __result = new ListWordFragmentArgs();
        // Makes any values unparcelled from the bundle resolve their classes through this app's
        // class loader.
        bundle.setClassLoader(ListWordFragmentArgs.class.getClassLoader());
        // Checked explicitly because getInt would return 0 for a missing key without complaint. An
        // absent lesson number throws IllegalArgumentException instead.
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
        ListWordFragmentArgs that = (ListWordFragmentArgs)object;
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
        // The lesson number alone decides the hash, which matches equals comparing only that
        // value. For example, lessonNumber 3 gives 31 * 1 + 3 = 34.
        result = 31 * result + getLessonNumber();
        return result;
    }

    @Override
    public String toString() {
        return "ListWordFragmentArgs{"
                +"lessonNumber="+getLessonNumber()
                +"}";
    }

}
