/*
 * Multi-provider adapter for SelectMediaEntity rows from the phone's media library. Its
 * constructor registers an empty-state provider and a PhoneAlbumProvider.
 */
package flc.ast.adapter;

import support.PhoneAlbumProvider;

import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

// 媒体库图片相册adapter
public class PhoneAlbumAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    public PhoneAlbumAdapter() {
        addItemProvider(new StkEmptyProvider<SelectMediaEntity>(256));
        addItemProvider(new PhoneAlbumProvider(0));
    }
}
