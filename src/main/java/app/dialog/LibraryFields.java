package app.dialog;

import java.lang.reflect.Field;

/**
 * Reads a library object's own (private) field by name: the copies of library code in DispatchRunnable reach into
 * their class's fields, which the real library does not open.
 */
final class LibraryFields {
   private LibraryFields() {
   }

   static Object read(Object owner, String name) {
      for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
         try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
         } catch (NoSuchFieldException e) {
            // declared higher up
         } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
         }
      }
      throw new IllegalArgumentException("No field " + name + " in " + owner.getClass().getName());
   }
}
