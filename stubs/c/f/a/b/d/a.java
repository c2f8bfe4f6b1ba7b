/* Stand-in for the image picker library (not served here): the system picker for the mime types asked for. */
package c.f.a.b.d;

/** Where an image comes from. */
public enum a {
    CAMERA, GALLERY, BOTH
}
