/*
 * Builds the navigation requests a lesson screen can issue. One leads to a word list, one to a
 * remember test and two to listen tests, each carrying the lesson number, and a search action
 * carries no arguments. Each static factory wraps its inputs in a small NavDirections object that
 * stores them in a private map. getArguments copies that map into a fresh Bundle whose keys and
 * types match what the argument classes' fromBundle methods read back. Equality and hashing use
 * the same private getters, so two requests built from the same inputs compare equal.
 */
package dranevik.english.vocabuilder.ui.lesson;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import dranevik.english.vocabuilder.R;

public final class LessonFragmentDirections {

    /**
     * This is the only way to create a ToListWordAction, because its constructor is private. Any
     * int is accepted, including zero and negatives, with no range check.
     */
    public static ToListWordAction toListWordFragment(int lessonNumber){
        return new ToListWordAction(lessonNumber);
    }

    /**
     * Passing null as testStyle makes the constructor throw IllegalArgumentException, so a request
     * with a null style is never built.
     */
    public static ToRememberTestAction toRememberTestFragment(int lessonNumber, String testStyle){
        return new ToRememberTestAction(lessonNumber,testStyle);
    }

    public static ToListenTestOneAction toListenTestOneFragment(int lessonNumber){
        return new ToListenTestOneAction(lessonNumber);
    }

    public static ToListenTestTwoAction toListenTestTwoFragment(int lessonNumber){
        return new ToListenTestTwoAction(lessonNumber);
    }

    public static final class ToListWordAction implements NavDirections{
        /**
         * Holds the boxed lesson number under "lesson_number". The constructor always puts it, so
         * the containsKey checks below are always true for instances made by the factory.
         */
        private final HashMap arguments = new HashMap();

        private ToListWordAction(int lessonNumber){
            this.arguments.put("lesson_number",lessonNumber);
        }

        @Override
        public final Bundle getArguments() {
            // A new Bundle is built on every call, so changes a caller makes to it do not affect
            // this object. "lesson_number" is written with putInt because
            // ListWordFragmentArgs.fromBundle reads it back with getInt under the same key.
            Bundle __result = new Bundle();
            if (arguments.containsKey("lesson_number")){
                __result.putInt("lesson_number",(int) arguments.get("lesson_number"));
            }
            return __result;
        }

        private int getLessonNumber(){
            // Unboxes the stored Integer. The constructor sets this key, so the value is never
            // null here.
            return (int)arguments.get("lesson_number");
        }

        @Override
        public final boolean equals(Object object) {
            if (this==object){
                return true;
            }
            // Comparing exact classes means a ToListWordAction never equals another action type,
            // even one with the same lesson number.
            if (object==null || getClass()!= object.getClass()){
                return false;
            }
            ToListWordAction that = (ToListWordAction)object;
            if (arguments.containsKey("lesson_number")!= that.arguments.containsKey("lesson_number")){
                return false;
            }
            if (getLessonNumber() != that.getLessonNumber()){
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int result = 1;
            // Mixes the lesson number and the action id using the multiplier 31. For lessonNumber
            // 3 the result is 31 * (31 * 1 + 3) + actionId, which is 1054 + actionId.
            result = 31 * result + getLessonNumber();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ToListWordFragment(actionId="+getActionId()+"){"
                    +"lessonNumber="+getLessonNumber()
                    +"}";
        }

        @Override
        public final int getActionId() {
            // The resource id that selects the navigation action. It is fixed for each class,
            // which is why equals can leave it out while hashCode includes it.
            return R.id.toListWordFragment;
        }
    }

    public static final class ToRememberTestAction implements NavDirections{
        private final HashMap arguments = new HashMap();

        /**
         * Stores the lesson number first, then rejects a null style before storing it. The object
         * has not been returned yet, so a thrown exception leaves no partly filled request for a
         * caller to use.
         */
        private ToRememberTestAction(int lessonNumber, String testStyle) {
            this.arguments.put("lesson_number",lessonNumber);
            if (testStyle == null) {
                throw  new IllegalArgumentException("Argument \"test_style\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("test_style",testStyle);
        }

        @Override
        public final Bundle getArguments() {
            // Keys and types mirror RememberTestFragmentArgs.fromBundle: an int under
            // "lesson_number" and a non-null String under "test_style".
            Bundle __result = new Bundle();
            if (arguments.containsKey("lesson_number")){
                __result.putInt("lesson_number",(int) arguments.get("lesson_number"));
            }
            if (arguments.containsKey("test_style")){
                __result.putString("test_style",(String) arguments.get("test_style"));
            }
            return __result;
        }

        private int getLessonNumber(){
            return (int) arguments.get("lesson_number");
        }

        private String getTestStyle(){
            return (String)arguments.get("test_style");
        }

        @Override
        public final boolean equals(Object object) {
            if (this==object){
                return true;
            }
            if (object==null || getClass()!= object.getClass()){
                return false;
            }
            ToRememberTestAction that = (ToRememberTestAction) object;
            if (arguments.containsKey("lesson_number")!= that.arguments.containsKey("lesson_number")){
                return false;
            }
            if (getLessonNumber()!=that.getLessonNumber()){
                return false;
            }
            if (arguments.containsKey("test_style")!= that.arguments.containsKey("test_style")){
                return false;
            }
            // Compares the styles in a null-safe way: they match when both are null or when equals
            // holds. The constructor rejects null, so the null branch is not reached for
            // factory-made instances.
            if (getTestStyle()!=null?!getTestStyle().equals(that.getTestStyle()):that.getTestStyle()!=null){
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int result = 1;
            result = 31 * result + getLessonNumber();
            // A null style would count as 0. For lessonNumber 3 the lesson step gives 34, a style
            // with hash h then gives 1054 + h, and the action id step gives 31 * (1054 + h) +
            // actionId.
            result = 31 * result
                    + (getTestStyle() != null
                    ? getTestStyle().hashCode()
                    : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ToRememberTestFragment(actionId="+getActionId()+"){"
                    +"lessonNumber="+getLessonNumber()
                    +", testStyle="+getTestStyle()
                    +"}";
        }

        @Override
        public final int getActionId() {
            return R.id.toRememberTestFragment;
        }
    }

    /**
     * Same shape as ToListWordAction: one int under "lesson_number", the key every argument class
     * in these files reads. It differs only in its action id and its toString label.
     */
    public static final class ToListenTestOneAction implements NavDirections{
        private final HashMap arguments = new HashMap();

        private ToListenTestOneAction(int lessonNumber){
            this.arguments.put("lesson_number",lessonNumber);
        }

        @Override
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("lesson_number")){
                __result.putInt("lesson_number",(int)arguments.get("lesson_number"));
            }
            return __result;
        }

        private int getLessonNumber(){
            return (int)arguments.get("lesson_number");
        }

        @Override
        public final boolean equals(Object object) {
            if (this==object){
                return true;
            }
            if (object==null || getClass()!=object.getClass()){
                return false;
            }
            ToListenTestOneAction that = (ToListenTestOneAction)object;
            if (arguments.containsKey("lesson_number")!= that.arguments.containsKey("lesson_number")){
                return false;
            }
            if (getLessonNumber()!=that.getLessonNumber()){
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int result = 1;
            result = 31 * result + getLessonNumber();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ToListenTestOneFragment(actionId="+getActionId()+"){"
                    +"lessonNumber="+getLessonNumber()
                    +"}";
        }

        @Override
        public final int getActionId() {
            return R.id.toListenTestOneFragment;
        }
    }

    /**
     * Carries the same single "lesson_number" argument as ToListenTestOneAction. Because equals
     * compares exact classes, the two listen-test requests for one lesson never compare equal.
     */
    public static final class ToListenTestTwoAction implements NavDirections{
        private final HashMap arguments = new HashMap();

        private ToListenTestTwoAction(int lessonNumber){
            this.arguments.put("lesson_number",lessonNumber);
        }

        @Override
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("lesson_number")){
                __result.putInt("lesson_number",(int)arguments.get("lesson_number"));
            }
            return __result;
        }

        private int getLessonNumber(){
            return (int)arguments.get("lesson_number");
        }

        @Override
        public final boolean equals(Object object) {
            if (this==object){
                return true;
            }
            if (object==null || getClass()!= object.getClass()){
                return false;
            }
            ToListenTestTwoAction that = (ToListenTestTwoAction)object;
            if (arguments.containsKey("lesson_number")!= that.arguments.containsKey("lesson_number")){
                return false;
            }
            if (getLessonNumber()!=that.getLessonNumber()){
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int result = 1;
            result = 31 * result + getLessonNumber();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ToListenTestTwoFragment(actionId="+getActionId()+"){"
                    +"lessonNumber="+getLessonNumber()
                    +"}";
        }

        @Override
        public final int getActionId() {
            return R.id.toListenTestTwoFragment;
        }
    }

    /**
     * ActionOnlyNavDirections carries only the action id and supplies an empty Bundle, so this
     * destination receives no lesson number.
     */
    public static NavDirections toSearchWord(){
        return new ActionOnlyNavDirections(R.id.toSearchWord);
    }
}
