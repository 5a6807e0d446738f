/**
 * A record holds title, description and written text, stored in that order.
 */
final class NoteRecord {

    // Temporary object used to read/write records

    String title;

    String description;

    String written;

}
