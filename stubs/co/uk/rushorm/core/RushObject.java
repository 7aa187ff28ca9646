// Stand-in for Rush ORM's base class co.uk.rushorm.core.RushObject (library not served): only getId(),
// which models.ItemRadio overrides. Nothing is stored.
package co.uk.rushorm.core;

public class RushObject {
    public String getId() {
        return null;
    }
}
