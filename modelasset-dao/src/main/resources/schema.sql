-- modelasset's own table: the asset counts per business app.
create table if not exists t_mast_statistics (fid bigint primary key, fnumber varchar(100), fname varchar(200),
    fstatus varchar(1), fcreatorid bigint, fmodifierid bigint, fenable varchar(1), fcreatetime timestamp,
    fmodifytime timestamp, fmasterid bigint, fassettype bigint, fassetgroup bigint, fisv varchar(100),
    fbizappid varchar(36), fcount bigint, fversion varchar(20));
