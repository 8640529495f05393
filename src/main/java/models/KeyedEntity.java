package models;

import com.avaje.ebean.Model;

import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

/**
 * Base of the entities with a generated Long id. The id is both a public field and a property.
 */
@MappedSuperclass
public abstract class KeyedEntity extends Model {

    @Id
    public Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
