/*
 * Prints four resource ids as eight-digit hex, then reads one entry of the ColorPicker styleable
 * table through its offset constant and prints it beside R.attr.color_wheel_radius so the two
 * values can be compared by eye.
 */
import com.jalderel.subdivformer.R;

/** A caller of the resource index: prints a few ids and one styleable look-up. */
public class ShowIds {
    public static void main(String[] args) {
        System.out.printf("R.layout.color_picker = 0x%08x%n", R.layout.color_picker);
        System.out.printf("R.string.app_name     = 0x%08x%n", R.string.app_name);
        System.out.printf("R.id.ColorPicker      = 0x%08x%n", R.id.ColorPicker);
        System.out.printf("R.raw.bg              = 0x%08x%n", R.raw.bg);
        // The offset constant is an index into the int array, so this reads the table slot that
        // RTest expects to hold the attribute's id.
        int attr = R.styleable.ColorPicker[R.styleable.ColorPicker_color_wheel_radius];
        System.out.printf("ColorPicker[ColorPicker_color_wheel_radius] = 0x%08x (R.attr.color_wheel_radius = 0x%08x)%n",
                attr, R.attr.color_wheel_radius);
    }
}
