/*
 * Prints the ids of R fields looked up by reflection, one per TYPE NAME argument pair, in hex, and
 * exits with status 1 if any lookup failed.
 */
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Prints resource ids of com.S22.bloqueo.R: java -cp target/classes examples/ResourceIds.java TYPE NAME [TYPE NAME ...] */
public class ResourceIds {
	public static void main(String[] args) {
		int status = 0;
		// A trailing unpaired argument is ignored.
		for (int i = 0; i + 1 < args.length; i += 2) {
			String label = "R." + args[i] + "." + args[i + 1];
			try {
				Field field = Class.forName("com.S22.bloqueo.R$" + args[i]).getField(args[i + 1]);
				Object value = field.get(null);
				List<String> ids = new ArrayList<>();
				// A styleable array is printed whole, while a single int field is wrapped as a
				// one-element array.
				for (int id : value instanceof int[] ? (int[]) value : new int[] { (Integer) value }) {
					ids.add(String.format("0x%08x", id));
				}
				System.out.println(label + " = " + String.join(", ", ids));
			} catch (ReflectiveOperationException e) {
				System.out.println("no such resource: " + label);
				status = 1;
			}
		}
		System.exit(status);
	}
}
