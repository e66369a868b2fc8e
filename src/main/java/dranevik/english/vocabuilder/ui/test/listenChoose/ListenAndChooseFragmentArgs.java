/*
 * Turns a navigation Bundle into a holder for one required lesson number, throwing if the number
 * is missing. The value is fixed after fromBundle and drives equals, hashCode and toString.
 */
package dranevik.english.vocabuilder.ui.test.listenChoose;

import android.os.Bundle;

import java.util.HashMap;

public class ListenAndChooseFragmentArgs {
    private final HashMap arguments = new HashMap();

    private ListenAndChooseFragmentArgs(){
    }

    @SuppressWarnings("unused")
    public static ListenAndChooseFragmentArgs fromBundle(Bundle bundle){
        ListenAndChooseFragmentArgs __result = new ListenAndChooseFragmentArgs();
        // Sets which class loader resolves any parcelled values read from this bundle.
        bundle.setClassLoader(ListenAndChooseFragmentArgs.class.getClassLoader());
        // Guards against getInt's default of 0 for an absent key. A bundle without "lesson_number"
        // is rejected with IllegalArgumentException.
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
        if (object==null || getClass()!=object.getClass()){
            return false;
        }
        ListenAndChooseFragmentArgs that = (ListenAndChooseFragmentArgs)object;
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
        // Seeds with 1 and adds the lesson number after multiplying by 31. For example,
        // lessonNumber 7 gives 31 + 7 = 38, so equal holders always hash alike.
        result = 31 * result + getLessonNumber();
        return result;
    }

    @Override
    public String toString() {
        return "ListenAndChooseFragmentArgs{"
                +"lessonNumber="+getLessonNumber()
                +"}";
    }

}
