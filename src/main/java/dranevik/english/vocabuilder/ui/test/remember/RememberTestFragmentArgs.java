/*
 * Reads a lesson number and a test style from a navigation Bundle, the same pair that
 * LessonFragmentDirections.ToRememberTestAction writes. It rejects the bundle unless both keys are
 * present and the style is non-null. The resulting holder is not changed after fromBundle and
 * compares by both values.
 */
package dranevik.english.vocabuilder.ui.test.remember;

import android.os.Bundle;

import java.util.HashMap;

public class RememberTestFragmentArgs {
    private final HashMap arguments = new HashMap();

    private RememberTestFragmentArgs() {
    }

    @SuppressWarnings("unused")
    public static RememberTestFragmentArgs fromBundle(Bundle bundle){
        RememberTestFragmentArgs __result = new RememberTestFragmentArgs();
        // Any values unparcelled from the bundle resolve their classes through this app's class
        // loader.
        bundle.setClassLoader(RememberTestFragmentArgs.class.getClassLoader());
        // The lesson number is checked first, so a bundle lacking both keys reports
        // "lesson_number" in its exception.
        if (bundle.containsKey("lesson_number")){
            int lessonNumber = bundle.getInt("lesson_number");
            __result.arguments.put("lesson_number",lessonNumber);
        }else {
            throw new IllegalArgumentException("Required argument \"lesson_number\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("test_style")){
            String testStyle;
            testStyle = bundle.getString("test_style");
            // The key is known to be present here, so a null from getString means the bundle
            // explicitly holds null, and that is rejected.
            if (testStyle == null){
                throw new IllegalArgumentException("Argument \"test_style\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("test_style",testStyle);
        }else {
            throw new IllegalArgumentException("Required argument \"test_style\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unused")
    public final int getLessonNumber(){
        return (int) arguments.get("lesson_number");
    }

    @SuppressWarnings("unused")
    public final String getTestStyle(){
        return (String)arguments.get("test_style");
    }

    @Override
    public boolean equals(Object object) {
        if (this==object){
            return true;
        }
        if (object==null || getClass()!=object.getClass()){
            return false;
        }
        RememberTestFragmentArgs that = (RememberTestFragmentArgs)object;
        if (arguments.containsKey("lesson_number")!= that.arguments.containsKey("lesson_number")){
            return false;
        }
        if (getLessonNumber()!=that.getLessonNumber()){
            return false;
        }
        if (arguments.containsKey("test_style")!= that.arguments.containsKey("test_style")){
            return false;
        }
        // Styles are compared with String.equals, so holders read from separate bundles holding
        // the same text are equal.
        if (getTestStyle()!=null?!getTestStyle().equals(that.getTestStyle()):that.getTestStyle()!=null){
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For lessonNumber 3 the first step gives 34. A style with hash h then gives 31 * 34 + h =
        // 1054 + h, while a null style would add 0.
        result = 31 * result + getLessonNumber();
        result = 31 * result
                + (getTestStyle() != null
                ? getTestStyle().hashCode()
                : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RememberTestFragmentArgs{"
                +"lessonNumber="+getLessonNumber()
                +", testStyle="+getTestStyle()
                +"}";
    }

}
